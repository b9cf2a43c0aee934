package net.galnelio.pay.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Alipay payment screen (billing): it takes the order extras (bizId, productName,
 * productDetail, total), pays nothing and finishes at once with a not-paid result.
 */
public class AlipayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("bizId", getIntent().getStringExtra("bizId"));
		result.putExtra("paid", false);
		setResult(RESULT_CANCELED, result);
		finish();
	}
}
