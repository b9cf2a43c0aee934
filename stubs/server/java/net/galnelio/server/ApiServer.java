/*
 * Replacement for the app's API server (the code's two hosts, 203.0.113.10:9051 and 203.0.113.1:9051, are
 * one server), for the tests and the start: a small working server on 127.0.0.1. Every call is a form POST,
 * the session comes in the user_session header, every reply is {"status", "message", "data"} ("2000000"
 * success, "5000104" login expired). Users, SMS codes, sessions, balances, orders, comments and trade records
 * live in memory while it runs; sync params, adverts, the starting users, lots, washes, orders and comments come
 * from stubs/server/data.json (or the file named by system property galnelio.data). Run: main(port) prints the
 * base URL for -Dgalnelio.api.
 */
package net.galnelio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiServer {
	static final String OK = "2000000", EXPIRED = "5000104", FAILED = "5000000";
	static final String[] USER_KEYS = {"uid", "phone", "name", "nickname", "realName", "gender", "role", "avatarUrl"};

	/** One request: its form parameters and the caller's session header. */
	static final class Call {
		final Map<String, String> form;
		final String session;

		Call(Map<String, String> form, String session) {
			this.form = form;
			this.session = session;
		}

		String p(String name) {
			String v = form.get(name);
			return v == null ? "" : v;
		}
	}

	interface Handler {
		JSONObject handle(Call c) throws Exception;
	}

	/** Ends a call with this status and message. */
	static final class Refused extends Exception {
		final String status;

		Refused(String status, String message) {
			super(message);
			this.status = status;
		}
	}

	private final Map<String, Handler> paths = new HashMap<>();
	private final JSONObject data;
	private final Map<String, JSONObject> users = new HashMap<>(); // by phone; holds password and balance too
	private final Map<String, JSONObject> sessions = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>(); // "reg:" / "pwd:" + phone -> SMS code
	private final Random random = new Random();
	private final List<JSONObject> orders; // parking and wash orders, as data.json's _about describes them
	private final List<JSONObject> comments;
	private final List<JSONObject> trades = new ArrayList<>(); // {id, uid, title, amount (signed), createTime}
	private long nextUid = 10001, nextId = 1;
	private HttpServer server;

	public ApiServer() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(
				System.getProperty("galnelio.data", "stubs/server/data.json"))), StandardCharsets.UTF_8));
		JSONArray seed = data.optJSONArray("users");
		for (int i = 0; seed != null && i < seed.length(); i++) {
			JSONObject u = new JSONObject(seed.getJSONObject(i).toString()).put("updateTime", now());
			users.put(u.getString("phone"), u);
			nextUid = Math.max(nextUid, u.getLong("uid") + 1);
		}
		orders = rows(data.optJSONArray("orders"));
		comments = rows(data.optJSONArray("comments"));
		paths.put("/api/synchParams", this::synchParams);
		paths.put("/api/auth/register/genCode", c -> genCode(c, "reg:", false));
		paths.put("/api/auth/register", this::register);
		paths.put("/api/auth/pwd/genCode", c -> genCode(c, "pwd:", true));
		paths.put("/api/auth/pwd/change", this::pwdChange);
		paths.put("/api/auth/login", this::login);
		paths.put("/api/auth/logout", this::logout);
		paths.put("/api/user/info", c -> ok(new JSONObject(user(c), USER_KEYS)));
		paths.put("/api/acc/info", c -> ok(new JSONObject(user(c), new String[]{"uid", "amount", "updateTime"})));
		paths.put("/api/park/recList", c -> places(c, "parks", "comment"));
		paths.put("/api/park/priList", c -> places(c, "parks", "price"));
		paths.put("/api/park/nearList", c -> places(c, "parks", "distance"));
		paths.put("/api/wash/recList", c -> places(c, "washes", "comment"));
		paths.put("/api/wash/priList", c -> places(c, "washes", "price"));
		paths.put("/api/wash/nearList", c -> places(c, "washes", "distance"));
		paths.put("/api/my/order/detail", this::orderDetail);
		paths.put("/api/park/detail", this::parkDetail);
		paths.put("/api/park/statement", c -> ok(data.getString("parkStatement")));
		paths.put("/api/comment/listPre", this::commentList);
		paths.put("/api/my/order/park", this::parkOrder);
		paths.put("/api/my/order/parkList", this::parkList);
		paths.put("/api/my/order/cancel", this::cancelOrder);
		paths.put("/api/my/order/return", this::returnOrder);
		paths.put("/api/my/comment/create", this::createComment);
	}

	/** Listens on 127.0.0.1:port (0 = any free port); returns the base URL, e.g. "http://127.0.0.1:40123". */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The SMS code last sent for "reg:" or "pwd:" and a phone, as its owner would read it. */
	public synchronized String sentCode(String kindAndPhone) {
		return codes.get(kindAndPhone);
	}

	public static void main(String[] args) throws Exception {
		System.out.println(new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}

	private void serve(HttpExchange x) throws IOException {
		Handler h = paths.get(x.getRequestURI().getPath());
		if (h == null) {
			x.sendResponseHeaders(404, -1);
			x.close();
			return;
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		JSONObject reply;
		synchronized (this) {
			try {
				reply = h.handle(new Call(form, x.getRequestHeaders().getFirst("user_session")));
			} catch (Refused r) {
				reply = reply(r.status, r.getMessage(), null);
			} catch (Exception e) {
				reply = reply(FAILED, String.valueOf(e), null);
			}
		}
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		x.sendResponseHeaders(200, body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(body);
		}
	}

	static JSONObject reply(String status, String message, Object data) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("status", status);
		m.put("message", message);
		m.put("data", data == null ? JSONObject.NULL : data);
		return new JSONObject(m);
	}

	static JSONObject ok(Object data) {
		return reply(OK, "成功", data);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	/** Copies of a data file list's rows. */
	static List<JSONObject> rows(JSONArray a) throws Exception {
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++)
			rows.add(new JSONObject(a.getJSONObject(i).toString()));
		return rows;
	}

	/** The session's user, or "login expired". */
	private JSONObject user(Call c) throws Refused {
		JSONObject u = c.session == null ? null : sessions.get(c.session);
		if (u == null)
			throw new Refused(EXPIRED, "登录已过期，请重新登录");
		return u;
	}

	/** The data file's lot or wash ("parks" / "washes") with this id, or "not found". */
	JSONObject place(String kind, long id) throws Exception {
		for (JSONObject r : rows(data.getJSONArray(kind)))
			if (r.getLong("id") == id)
				return r;
		throw new Refused(FAILED, "该场所不存在");
	}

	/** The session user's order with this code, or "not found". */
	private JSONObject order(Call c, String code) throws Exception {
		JSONObject u = user(c);
		for (JSONObject o : orders)
			if (o.optString("orderCode").equals(code) && o.optLong("uid") == u.getLong("uid"))
				return o;
		throw new Refused(FAILED, "订单不存在");
	}

	/** Takes the amount from the user's balance, refused when it is short, and records the trade. */
	private void charge(JSONObject u, BigDecimal amount, String title) throws Exception {
		BigDecimal balance = new BigDecimal(u.getString("amount"));
		if (balance.compareTo(amount) < 0)
			throw new Refused(FAILED, "余额不足");
		u.put("amount", balance.subtract(amount).setScale(2).toPlainString());
		trade(u, amount.negate(), title);
	}

	/** Adds the amount to the user's balance and records the trade. */
	private void credit(JSONObject u, BigDecimal amount, String title) throws Exception {
		u.put("amount", new BigDecimal(u.getString("amount")).add(amount).setScale(2).toPlainString());
		trade(u, amount, title);
	}

	private void trade(JSONObject u, BigDecimal amount, String title) throws Exception {
		trades.add(new JSONObject().put("id", nextId++).put("uid", u.getLong("uid")).put("title", title)
				.put("amount", amount.setScale(2).toPlainString()).put("createTime", now()).put("updateTime", now()));
		u.put("updateTime", now());
	}

	/** Kilometres from (lat, lng) to a row's locLat / locLng, as "0.00". */
	static String distance(JSONObject r, double lat, double lng) throws Exception {
		double dLat = Math.toRadians(r.getDouble("locLat") - lat), dLng = Math.toRadians(r.getDouble("locLng") - lng);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(r.getDouble("locLat"))) * Math.pow(Math.sin(dLng / 2), 2);
		return String.format(Locale.ROOT, "%.2f", 12742 * Math.asin(Math.sqrt(h)));
	}

	/** Consumes the SMS code last sent to this phone for this purpose; refuses a wrong one. */
	private void checkCode(String kind, String phone, String code) throws Refused {
		if (code.isEmpty() || !code.equals(codes.get(kind + phone)))
			throw new Refused(FAILED, "验证码错误或已过期");
		codes.remove(kind + phone);
	}

	private JSONObject synchParams(Call c) throws Exception {
		long since;
		try {
			since = Long.parseLong(c.p("timeStamp"));
		} catch (NumberFormatException e) {
			since = 0;
		}
		boolean changed = since < data.getLong("syncTime");
		List<JSONObject> ads = rows(data.getJSONArray("adverts"));
		ads.sort(Comparator.comparingInt(a -> a.optInt("sort")));
		return ok(new JSONObject().put("timestamp", data.getLong("syncTime"))
				.put("params", changed ? data.getJSONArray("params") : new JSONArray())
				.put("adverts", changed ? new JSONArray(ads) : new JSONArray()));
	}

	private JSONObject genCode(Call c, String kind, boolean registered) throws Exception {
		String phone = c.p("phone");
		if (phone.isEmpty())
			throw new Refused(FAILED, "手机号码不能为空");
		if (users.containsKey(phone) != registered)
			throw new Refused(FAILED, registered ? "该手机号未注册" : "该手机号已注册");
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		codes.put(kind + phone, code);
		return ok(new JSONObject().put("code", code));
	}

	private JSONObject register(Call c) throws Exception {
		String phone = c.p("phone");
		if (c.p("password").isEmpty())
			throw new Refused(FAILED, "密码不能为空");
		if (users.containsKey(phone))
			throw new Refused(FAILED, "该手机号已注册");
		checkCode("reg:", phone, c.p("code"));
		JSONObject u = new JSONObject().put("uid", nextUid++).put("phone", phone).put("password", c.p("password"))
				.put("name", phone).put("nickname", phone).put("realName", "").put("gender", "0").put("role", "0")
				.put("avatarUrl", "").put("amount", "0.00").put("updateTime", now());
		users.put(phone, u);
		return ok(new JSONObject(u, USER_KEYS));
	}

	private JSONObject pwdChange(Call c) throws Exception {
		JSONObject u = users.get(c.p("phone"));
		if (u == null)
			throw new Refused(FAILED, "该手机号未注册");
		if (c.p("password").isEmpty())
			throw new Refused(FAILED, "密码不能为空");
		checkCode("pwd:", c.p("phone"), c.p("code"));
		u.put("password", c.p("password"));
		return ok(null);
	}

	private JSONObject login(Call c) throws Exception {
		JSONObject u = users.get(c.p("phone"));
		if (u == null || !u.getString("password").equals(c.p("password")))
			throw new Refused(FAILED, "账号或密码错误");
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(session, u);
		return ok(new JSONObject(u, USER_KEYS).put("session", session));
	}

	/** Ends the session named in the header, if any (LogoutTask sends none). */
	private JSONObject logout(Call c) throws Exception {
		if (c.session != null)
			sessions.remove(c.session);
		return ok(null);
	}

	/** Lots or washes with their distance (km) from userLat/userLng, best score, lowest price or nearest first. */
	private JSONObject places(Call c, String kind, String order) throws Exception {
		double lat, lng;
		try {
			lat = Double.parseDouble(c.p("userLat"));
			lng = Double.parseDouble(c.p("userLng"));
		} catch (NumberFormatException e) {
			throw new Refused(FAILED, "位置参数错误");
		}
		List<JSONObject> rows = rows(data.getJSONArray(kind));
		for (JSONObject r : rows) {
			JSONObject a = r.getJSONObject("address");
			r.put("address", a.optString("cityName") + a.optString("areaName") + a.optString("detail"))
					.put("distance", distance(r, lat, lng));
		}
		rows.sort(Comparator.comparingDouble(r -> order.equals("comment") ? -r.optDouble(order) : r.optDouble(order)));
		return ok(new JSONArray(rows));
	}

	/** The session user's order, park or wash, with its comments. */
	private JSONObject orderDetail(Call c) throws Exception {
		JSONObject o = new JSONObject(order(c, c.p("orderCode")).toString());
		JSONArray mine = new JSONArray();
		for (JSONObject m : comments)
			if (m.optString("orderCode").equals(o.getString("orderCode")))
				mine.put(m);
		return ok(o.put("comments", mine));
	}

	/** A lot with its address object, images and score (a number). */
	private JSONObject parkDetail(Call c) throws Exception {
		long id;
		try {
			id = Long.parseLong(c.p("id"));
		} catch (NumberFormatException e) {
			throw new Refused(FAILED, "该场所不存在");
		}
		JSONObject r = place("parks", id);
		return ok(r.put("comment", r.getDouble("comment")).put("images", r.optJSONArray("images") == null ? new JSONArray() : r.getJSONArray("images")));
	}

	/** Comments on a lot or wash (id = its id), newest first, older than timestamp (ms) when one is given. */
	private JSONObject commentList(Call c) throws Exception {
		long before = c.p("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.p("timestamp"));
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject m : comments)
			if (m.optString("targetId").equals(c.p("id")) && m.getLong("time") < before)
				mine.add(m);
		mine.sort(Comparator.comparingLong(m -> -m.optLong("time")));
		JSONArray list = new JSONArray();
		for (JSONObject m : mine.subList(0, Math.min(PAGE, mine.size())))
			list.put(new JSONObject().put("cid", m.getLong("id")).put("nickname", m.optString("nickname"))
					.put("avatarUrl", m.optString("avatarUrl")).put("content", m.optString("content"))
					.put("stars", m.optInt("stars")).put("createTime", m.getLong("time")));
		return ok(new JSONObject().put("list", list)
				.put("timestamp", mine.size() > PAGE ? mine.get(PAGE - 1).getLong("time") : System.currentTimeMillis()));
	}

	static final int PAGE = 20;
	static final long HALF_HOUR = 30 * 60000L;

	static long millis(String time) throws Refused {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
		} catch (Exception e) {
			throw new Refused(FAILED, "预约时间格式错误");
		}
	}

	/** Started half hours from start to end (POrderSelectTimeActivity's unit). */
	static long halfHours(long from, long to) {
		return to <= from ? 0 : (to - from + HALF_HOUR - 1) / HALF_HOUR;
	}

	/**
	 * Books a slot: the price is the app's rule on the lot's own rates, every started half hour times the lot's
	 * price, plus fee and deposit, at least half an hour. Pay type "0" takes it from the balance (status 2, in
	 * use); "1" is billing: the order stays unpaid (status 1) and nothing is taken.
	 */
	private JSONObject parkOrder(Call c) throws Exception {
		JSONObject u = user(c), lot;
		try {
			lot = place("parks", Long.parseLong(c.p("id")));
		} catch (NumberFormatException e) {
			throw new Refused(FAILED, "该场所不存在");
		}
		long start = millis(c.p("startTime")), end = millis(c.p("endTime"));
		if (end - start < HALF_HOUR)
			throw new Refused(FAILED, "请重新选择结束时间,必须大于半小时");
		if (!c.p("payType").equals("0") && !c.p("payType").equals("1"))
			throw new Refused(FAILED, "不支持的支付方式");
		BigDecimal total = new BigDecimal(lot.getString("price")).multiply(BigDecimal.valueOf(halfHours(start, end)))
				.add(new BigDecimal(lot.getString("fee"))).add(new BigDecimal(lot.getString("deposit"))).setScale(2);
		String code = "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + nextId++;
		if (c.p("payType").equals("0"))
			charge(u, total, "停车预约 " + lot.getString("name"));
		JSONObject a = lot.getJSONObject("address");
		JSONObject o = new JSONObject().put("orderCode", code).put("kind", "park").put("uid", u.getLong("uid"))
				.put("id", lot.getLong("id")).put("name", lot.getString("name")).put("logo", lot.optString("logo"))
				.put("address", a.optString("cityName") + a.optString("areaName") + a.optString("detail"))
				.put("phone", lot.optString("phone")).put("locLat", lot.getString("locLat")).put("locLng", lot.getString("locLng"))
				.put("comment", lot.getDouble("comment")).put("totalPrice", total.toPlainString())
				.put("fee", lot.getString("fee")).put("price", lot.getString("deposit"))
				.put("startTime", c.p("startTime")).put("endTime", c.p("endTime")).put("appointTime", c.p("startTime"))
				.put("status", c.p("payType").equals("0") ? "2" : "1").put("returnStatus", "0").put("returnRefundStatus", "0")
				.put("createTime", now()).put("time", System.currentTimeMillis());
		orders.add(o);
		return ok(new JSONObject().put("orderCode", code).put("totalPrice", total.toPlainString()).put("status", o.get("status")));
	}

	/**
	 * The session user's parking orders: statusName "0" all, "1" in use (2), "2" finished (3, 4), "TOPAY" unpaid
	 * (1); newest first, created before timestamp (ms). data.timestamp is the next page's, or now after the last.
	 */
	private JSONObject parkList(Call c) throws Exception {
		JSONObject u = user(c);
		String wanted = c.p("statusName").equals("1") ? "2" : c.p("statusName").equals("2") ? "34"
				: c.p("statusName").equals("TOPAY") ? "1" : "";
		long before = c.p("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.p("timestamp"));
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject o : orders)
			if (o.optString("kind").equals("park") && o.optLong("uid") == u.getLong("uid") && o.getLong("time") < before
					&& (wanted.isEmpty() || wanted.contains(o.getString("status"))))
				mine.add(o);
		mine.sort(Comparator.comparingLong(o -> -o.optLong("time")));
		JSONArray list = new JSONArray();
		for (JSONObject o : mine.subList(0, Math.min(PAGE, mine.size()))) {
			JSONObject row = new JSONObject(o.toString());
			try {
				row.put("distance", distance(o, Double.parseDouble(c.p("userLat")), Double.parseDouble(c.p("userLng"))));
			} catch (NumberFormatException e) {
				row.put("distance", "");
			}
			list.put(row);
		}
		return ok(new JSONObject().put("list", list)
				.put("timestamp", mine.size() > PAGE ? mine.get(PAGE - 1).getLong("time") : System.currentTimeMillis()));
	}

	/** Cancels an unpaid order, or a paid one whose time has not begun (its whole price back): status 5. */
	private JSONObject cancelOrder(Call c) throws Exception {
		JSONObject o = order(c, c.p("orderCode"));
		boolean paid = o.getString("status").equals("2");
		if (!o.getString("status").equals("1") && !(paid && System.currentTimeMillis() < millis(o.getString("startTime"))))
			throw new Refused(FAILED, "该订单当前不能取消");
		if (paid)
			credit(user(c), new BigDecimal(o.getString("totalPrice")), "取消停车预约退款");
		o.put("status", "5");
		return ok(null);
	}

	/**
	 * Leaves a slot in use early: the order ends (status 3, to comment) and gets back its deposit and every
	 * booked half hour not yet begun, at the lot's price.
	 */
	private JSONObject returnOrder(Call c) throws Exception {
		JSONObject o = order(c, c.p("orderCode"));
		if (!o.getString("status").equals("2") || !o.optString("kind").equals("park"))
			throw new Refused(FAILED, "该订单当前不能提前离开");
		long start = millis(o.getString("startTime")), end = millis(o.getString("endTime"));
		long unused = halfHours(start, end) - Math.min(halfHours(start, end), halfHours(start, System.currentTimeMillis()));
		BigDecimal refund = new BigDecimal(place("parks", o.getLong("id")).getString("price"))
				.multiply(BigDecimal.valueOf(unused)).add(new BigDecimal(o.getString("price"))).setScale(2);
		if (refund.signum() > 0)
			credit(user(c), refund, "提前离开退款");
		o.put("status", "3").put("returnStatus", "1").put("returnRefundStatus", "1").put("refund", refund.toPlainString());
		return ok(new JSONObject().put("refund", refund.toPlainString()));
	}

	/** A comment (1 to 5 stars and a text) on the session user's order waiting for one (status 3, then 4). */
	private JSONObject createComment(Call c) throws Exception {
		JSONObject o = order(c, c.p("orderCode")), u = user(c);
		int stars;
		try {
			stars = Integer.parseInt(c.p("stars"));
		} catch (NumberFormatException e) {
			stars = 0;
		}
		if (stars < 1 || stars > 5)
			throw new Refused(FAILED, "请先给订单评分");
		if (c.p("content").trim().isEmpty())
			throw new Refused(FAILED, "评价内容不能为空");
		if (!o.getString("status").equals("3"))
			throw new Refused(FAILED, "该订单当前不能评价");
		comments.add(new JSONObject().put("id", nextId++).put("orderCode", o.getString("orderCode"))
				.put("targetId", o.get("id")).put("uid", u.getLong("uid")).put("nickname", u.optString("nickname"))
				.put("avatarUrl", u.optString("avatarUrl")).put("stars", stars).put("content", c.p("content"))
				.put("createTime", now()).put("time", System.currentTimeMillis()));
		o.put("status", "4");
		return ok(null);
	}

	/** A test's own call: the user with this phone paid a top-up of this amount (billing itself answers unpaid). */
	public synchronized void paidTopUp(String phone, String amount) throws Exception {
		credit(users.get(phone), new BigDecimal(amount), "余额充值");
	}
}
