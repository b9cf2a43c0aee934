/*
 * Turns the JSON reply of the all-orders request into OrderInfo rows upserted through the
 * fragment's orderDao, then has the fragment reload its list from the database. Each item is
 * copied field by field and tagged with list type "0" and, when set, the fragment's user id. On
 * that path the reply's timestamp is stored in the fragment and "refreshop" is set to false in
 * prefs. Other status values show a toast or the error state.
 */
package net.galnelio.fragment.orderpark;

import greendao.OrderInfo;

import net.galnelio.api.ResultCallback;
import net.vincent.utils.MutilStateView.ViewState;
import net.vincent.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class AllOrderListResponseHandler implements ResultCallback {

    final OrderParkingAllFragment fragment;

    AllOrderListResponseHandler(OrderParkingAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            JSONObject jSave;
            jSave = (JSONObject) result;
            String status = jSave.optString("status");
            // Only "2000000" takes the storing path; optString gives "" for a missing status,
            // which falls to the error branch.
            if (status.equals("2000000")) {
                //请求服务器成功
                JSONObject jData = jSave.optJSONObject("data");
                JSONArray arryListJData = jData.optJSONArray("list");
                // An empty or absent list skips storage but still reloads from the database, so
                // cached rows are shown; timestamp changes only when items arrive.
                if (arryListJData != null && arryListJData.length() > 0) {
                    //有订单
                    fragment.timestamp = jData.optString("timestamp");
                    JSONObject sitem;
                    for (int i = 0; i < arryListJData.length(); i++) {
                        sitem = arryListJData.optJSONObject(i);
                        OrderInfo order = new OrderInfo();
                        order.setOrderCode(sitem.optString("orderCode"));
                        // optLong yields 0 when id is missing; insertOrReplace overwrites any row
                        // with the same id, so fetching an order again updates it instead of
                        // adding a copy.
                        order.setId(Long.valueOf(sitem.optLong("id")));
                        order.setLogo(sitem.optString("logo"));
                        order.setCreateTime(sitem.optString("createTime"));
                        order.setDistance(sitem.optString("distance"));
                        order.setStatus(sitem.optString("status"));
                        order.setAddress(sitem.optString("address"));
                        order.setName(sitem.optString("name"));
                        order.setLocLng(sitem.optString("locLng"));
                        order.setLocLat(sitem.optString("locLat"));
                        order.setTotalPrice(sitem.optString("totalPrice"));
                        order.setReturnStatus(sitem.optString("returnStatus"));
                        order.setReturnRefundStatus(sitem.optString("returnRefundStatus"));
                        order.setListType("0");
                        //用户id不为空，给用户id
                        if (!fragment.userId.equals("")) {
                            // A non-empty userId must parse as a long, e.g. "42" gives 42;
                            // otherwise parseLong throws.
                            order.setUserId(Long.parseLong(fragment.userId));
                        }
                        fragment.orderDao.insertOrReplace(order);
                    }
                }

                fragment.loadOrdersFromDb();
                fragment.prefs.put("refreshop", false);

            } else if (status.equals("5000104")) {

                //显示服务器返回的提示信息
                String messageStr = jSave.optString("message");
                NetworkUtils.showToast(fragment.getActivity(), messageStr);

            } else {
                //获取数据出错
                fragment.stateView.setViewState(ViewState.ERROR);
            }
        } else {

            //请求服务器不成功，没数据，显示请求服务器失败的页面
            fragment.stateView.setViewState(ViewState.ERROR);
        }

        // Runs on every path, stopping the spinner even after errors.
        fragment.refreshLayout.setRefreshing(false);
    }
}
