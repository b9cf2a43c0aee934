/*
 * Collects a star rating and a text comment for one order and posts them to the server. initViews
 * reads the "type" and "orderCode" extras, sets the rating to 5, and attaches a text watcher and a
 * submit listener built from this activity. submitComment sends orderCode with the given stars and
 * content, and hands the result to SubmitCommentCallback along with the type.
 */
package net.galnelio.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import dao.DaoManager;

import greendao.ParkOrderModelDao;
import greendao.WashOrderModelDao;

import java.util.ArrayList;
import java.util.List;

import net.galnelio.R;
import net.galnelio.api.GenericPostTask;
import net.galnelio.base.BaseFragmentActivity;
import net.vincent.utils.obj.ColoredRatingBar;

import com.stats.agent.PageStatistics;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发送留言 / Sending comments
 */
public class SendCommentActivity extends BaseFragmentActivity {

    private Button submitBtn;
    ColoredRatingBar coloredRatingBar;
    EditText contentEdit;

    /**
     * Sent as the "orderCode" form field; set only from the intent.
     */
    String orderCode = "";
    String remark = "";
    boolean isSubmitting = false;
    /**
     * Starts as "park" but is overwritten by the "type" extra in initViews, which gives null when
     * that extra is missing.
     */
    String orderType = "park";

    /**
     * Order tables for parking and washing, fetched in initViews; this class makes no queries on
     * them.
     */
    ParkOrderModelDao parkOrderDao;
    WashOrderModelDao washOrderDao;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_send_comment;
    }

    @Override
    public final void initViews() {

        parkOrderDao = DaoManager.getParkOrderDao();
        washOrderDao = DaoManager.getWashOrderDao();

        setTitleText("填写评价");
        // Getting order code
        orderType = getIntent().getStringExtra("type");
        orderCode = getIntent().getStringExtra("orderCode");

        LinearLayout backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(new BackClickListener(this));

        // coloredRatingBar comes from SendCommentActivity$$ViewBinder, so binding must precede
        // this line; the rating starts at 5.
        coloredRatingBar.setRating(5);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(new CommentTextWatcher(this));
        submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(new SubmitClickListener(this));
    }


    // Submit comment
    protected final void submitComment(String type, String stars, String content) {
        // The type argument reaches only the callback, not the request. The form fields are
        // orderCode, stars and content, posted with the session to /api/my/comment/create under
        // the tag "SendComment".
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("orderCode", orderCode));
        params.add(new BasicNameValuePair("stars", stars));
        params.add(new BasicNameValuePair("content", content));
        GenericPostTask genericPostTask = new GenericPostTask(this, this.getSession(),
                "/api/my/comment/create", params, true, new SubmitCommentCallback(this, type));
        genericPostTask.executeCompat("SendComment");
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart("SendCommentActivity");
        PageStatistics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStatistics.onPageEnd("SendCommentActivity");
        PageStatistics.onPause(this);
    }
}
