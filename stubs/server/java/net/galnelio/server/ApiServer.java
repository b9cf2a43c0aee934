/*
 * Replacement for the app's API server (the code's two hosts, 203.0.113.10:9051 and 203.0.113.1:9051, are
 * one server), for the tests and the start: a small working server on 127.0.0.1. Every call is a form POST,
 * the session comes in the user_session header, every reply is {"status", "message", "data"} ("2000000"
 * success, "5000104" login expired). Users, SMS codes, sessions, balances, orders, comments, trade records,
 * cars, feedback, recharges, merchant applications and kept images live in memory while it runs; sync params,
 * adverts, the latest version, the starting users, lots, washes, orders, comments, trades, banks, areas and charge
 * options come from stubs/server/data.json (or the file named by system property galnelio.data). Images are
 * served under /files/. Billing is a stand-in: its pay page answers unpaid; only markRechargePaid, which a test
 * calls, pays. Run: main(port) prints the base URL for -Dgalnelio.api.
 */
package net.galnelio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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

		/** The form parameter, "" when it is missing. */
		String param(String name) {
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
	private final List<JSONObject> cars = new ArrayList<>(); // {id, uid, carNum, stat ("0" locked, "1" unlocked)}
	private final List<JSONObject> feedbacks = new ArrayList<>(); // {id, uid, content, createTime}
	private final Map<String, byte[]> files = new HashMap<>(); // served under /files/: avatars, ID photos, QR codes
	private final List<JSONObject> applies = new ArrayList<>(); // merchant applications, one per uid, kept pending
	private final Map<String, JSONObject> recharges = new HashMap<>(); // by bizId: {bizId, phone, amount, paid}; markRechargePaid pays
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
		trades.addAll(rows(data.optJSONArray("trades")));
		for (JSONObject t : trades)
			nextId = Math.max(nextId, t.getLong("id") + 1);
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
		paths.put("/api/version/latestVersion", this::latestVersion);
		paths.put("/api/wash/detail", this::washDetail);
		paths.put("/api/bank/list", c -> ok(data.getJSONArray("banks")));
		paths.put("/api/data/area/list", c -> ok(data.getJSONArray("areas")));
		paths.put("/api/apply/upload", this::applyUpload);
		paths.put("/api/apply/create", this::applyCreate);
		paths.put("/api/apply/get", this::applyGet);
		paths.put("/api/merchant/orders", this::merchantOrders);
		paths.put("/api/merchant/orderOperate", this::merchantOperate);
		paths.put("/api/merchant/orderVerify", this::merchantVerify);
		paths.put("/api/merchant/commentDetail", this::merchantComment);
		paths.put("/api/my/order/washList", this::washList);
		paths.put("/api/my/order/pay", this::orderPay);
		paths.put("/api/acc/chargeList", this::chargeList);
		paths.put("/api/user/recharge", this::recharge);
		paths.put("/api/user/getPayUrl", this::payUrl);
		paths.put("/pay/yipay", c -> reply(OK, "未支付", new JSONObject().put("paid", false)));
		paths.put("/api/my/profile/update", this::profileUpdate);
		paths.put("/api/my/profile/updateAvatar", this::avatarUpdate);
		paths.put("/api/my/profile/qrCode", this::qrCode);
		paths.put("/api/my/car/list", this::carList);
		paths.put("/api/my/car/add", this::carAdd);
		paths.put("/api/my/car/update", c -> carSave(c, "carNum", c.param("carNum")));
		paths.put("/api/my/car/delete", this::carDelete);
		paths.put("/api/my/car/control", c -> carSave(c, "stat", c.param("stat")));
		paths.put("/api/my/trade/list", this::tradeList);
		paths.put("/api/my/feedback/create", this::feedback);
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
		server.createContext("/files/", this::file);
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
	JSONObject place(String kind, String id) throws Exception {
		for (JSONObject r : rows(data.getJSONArray(kind)))
			if (r.optString("id").equals(id))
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
			since = Long.parseLong(c.param("timeStamp"));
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
		String phone = c.param("phone");
		if (phone.isEmpty())
			throw new Refused(FAILED, "手机号码不能为空");
		if (users.containsKey(phone) != registered)
			throw new Refused(FAILED, registered ? "该手机号未注册" : "该手机号已注册");
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		codes.put(kind + phone, code);
		return ok(new JSONObject().put("code", code));
	}

	private JSONObject register(Call c) throws Exception {
		String phone = c.param("phone");
		if (c.param("password").isEmpty())
			throw new Refused(FAILED, "密码不能为空");
		if (users.containsKey(phone))
			throw new Refused(FAILED, "该手机号已注册");
		checkCode("reg:", phone, c.param("code"));
		JSONObject u = new JSONObject().put("uid", nextUid++).put("phone", phone).put("password", c.param("password"))
				.put("name", phone).put("nickname", phone).put("realName", "").put("gender", "0").put("role", "0")
				.put("avatarUrl", "").put("amount", "0.00").put("updateTime", now());
		users.put(phone, u);
		return ok(new JSONObject(u, USER_KEYS));
	}

	private JSONObject pwdChange(Call c) throws Exception {
		JSONObject u = users.get(c.param("phone"));
		if (u == null)
			throw new Refused(FAILED, "该手机号未注册");
		if (c.param("password").isEmpty())
			throw new Refused(FAILED, "密码不能为空");
		checkCode("pwd:", c.param("phone"), c.param("code"));
		u.put("password", c.param("password"));
		return ok(null);
	}

	private JSONObject login(Call c) throws Exception {
		JSONObject u = users.get(c.param("phone"));
		if (u == null || !u.getString("password").equals(c.param("password")))
			throw new Refused(FAILED, "账号或密码错误");
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(session, u);
		return ok(new JSONObject(u, USER_KEYS).put("session", session));
	}

	/** Ends the session named in the header, if any. */
	private JSONObject logout(Call c) throws Exception {
		if (c.session != null)
			sessions.remove(c.session);
		return ok(null);
	}

	/** Lots or washes with their distance (km) from userLat/userLng, best score, lowest price or nearest first. */
	private JSONObject places(Call c, String kind, String order) throws Exception {
		double lat, lng;
		try {
			lat = Double.parseDouble(c.param("userLat"));
			lng = Double.parseDouble(c.param("userLng"));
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

	/** The session user's order, park or wash, with its comments and its status named as the order rows name it. */
	private JSONObject orderDetail(Call c) throws Exception {
		JSONObject o = new JSONObject(order(c, c.param("orderCode")).toString());
		JSONArray mine = new JSONArray();
		for (JSONObject m : comments)
			if (m.optString("orderCode").equals(o.getString("orderCode")))
				mine.put(m);
		String[] names = {"", "待付款", o.optString("kind").equals("wash") ? "待使用" : "使用中", "待评价", "已评价", "已取消"};
		int status = o.optInt("status");
		return ok(o.put("comments", mine).put("statusName", status >= 0 && status < names.length ? names[status] : ""));
	}

	/** The data file's latest version, with its download url only when it is newer than the caller's "version". */
	private JSONObject latestVersion(Call c) throws Exception {
		JSONObject latest = data.getJSONObject("version");
		String[] mine = c.param("version").split("\\."), last = latest.getString("version").split("\\.");
		int newer = 0;
		for (int i = 0; newer == 0 && i < Math.max(mine.length, last.length); i++)
			newer = Long.compare(versionPart(last, i), versionPart(mine, i));
		return ok(new JSONObject().put("version", latest.getString("version")).put("url", newer > 0 ? latest.getString("url") : ""));
	}

	/** The i-th number of a dotted version, 0 when missing. */
	static long versionPart(String[] parts, int i) {
		String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	/** A wash as the data file has it (address object, desc, images, services); comment (the star score) as a number. */
	private JSONObject washDetail(Call c) throws Exception {
		JSONObject w = place("washes", c.param("id"));
		return ok(w.put("comment", w.getDouble("comment")));
	}

	/** Keeps an ID photo (Base64 param image); data is its URL. */
	private JSONObject applyUpload(Call c) throws Exception {
		user(c);
		return ok(upload(c, "id-"));
	}

	/** Files the user's application with both uploaded ID photos, a known bank and an area of that province. */
	private JSONObject applyCreate(Call c) throws Exception {
		JSONObject u = user(c);
		if (u.optString("role").equals("1") || apply(u) != null)
			throw new Refused(FAILED, "您已提交过申请");
		if (!kept(c.param("idpos")) || !kept(c.param("idrev")))
			throw new Refused(FAILED, "请先上传身份证正面或反面照片");
		for (String k : new String[]{"name", "phone", "cardNo"})
			if (c.param(k).isEmpty())
				throw new Refused(FAILED, "请填写完整的申请信息");
		JSONObject bank = null, area = null;
		for (JSONObject b : rows(data.getJSONArray("banks")))
			if (b.optString("id").equals(c.param("bank")))
				bank = b;
		for (JSONObject a : rows(data.getJSONArray("areas")))
			if (a.optString("id").equals(c.param("city")) && a.optString("pid").equals(c.param("province")))
				area = a;
		if (bank == null || area == null)
			throw new Refused(FAILED, "开户行或区域不存在");
		JSONObject a = new JSONObject().put("uid", u.getLong("uid")).put("bankName", bank.getString("name"))
				.put("status", "0").put("createTime", now());
		for (String k : new String[]{"idpos", "idrev", "name", "sex", "phone", "bank", "cardNo", "province", "city", "business"})
			a.put(k, c.param(k));
		applies.add(a);
		return ok(null);
	}

	/** The user's application, or no data when there is none. */
	private JSONObject applyGet(Call c) throws Exception {
		return ok(apply(user(c)));
	}

	private JSONObject apply(JSONObject u) throws Exception {
		for (JSONObject a : applies)
			if (a.getLong("uid") == u.getLong("uid"))
				return a;
		return null;
	}

	/** The merchant's state of a wash order (data.json's _about): a paid order without one is incoming. */
	static String mstatus(JSONObject o) {
		return o.optString("mstatus", o.optString("status").equals("2") ? "0" : "");
	}

	/** The session merchant's wash orders (orders of the washes whose merchant is the user). */
	private List<JSONObject> merchantWashOrders(JSONObject u) throws Exception {
		if (!u.optString("role").equals("1"))
			throw new Refused(FAILED, "您还不是商家");
		List<Long> mine = new ArrayList<>();
		for (JSONObject w : rows(data.getJSONArray("washes")))
			if (w.optLong("merchant") == u.getLong("uid"))
				mine.add(w.getLong("id"));
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject o : orders)
			if (o.optString("kind").equals("wash") && mine.contains(o.optLong("id")))
				list.add(o);
		return list;
	}

	/** The merchant's wash order with this code, or "not found". */
	private JSONObject merchantOrder(Call c, String code) throws Exception {
		for (JSONObject o : merchantWashOrders(user(c)))
			if (o.optString("orderCode").equals(code))
				return o;
		throw new Refused(FAILED, "订单不存在");
	}

	/**
	 * Incoming ("0"), accepted ("2") or finished ("3") orders, newest first, older than timestamp, at most count;
	 * each with its customer (face, nickname, phone), status = the merchant's state, for a finished order the
	 * customer's ("3" to comment, "4" commented), and createTime in ms, as the merchant's rows read it.
	 */
	private JSONObject merchantOrders(Call c) throws Exception {
		long before = c.param("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.param("timestamp"));
		int count = c.param("count").isEmpty() ? 20 : Integer.parseInt(c.param("count"));
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject o : merchantWashOrders(user(c)))
			if (mstatus(o).equals(c.param("type")) && o.optLong("time") < before)
				found.add(o);
		found.sort(Comparator.comparingLong(o -> -o.optLong("time")));
		JSONArray list = new JSONArray();
		long last = 0;
		for (JSONObject o : found.subList(0, Math.min(count, found.size()))) {
			JSONObject customer = new JSONObject();
			for (JSONObject u : users.values())
				if (u.getLong("uid") == o.optLong("uid"))
					customer = u;
			String status = mstatus(o).equals("3") ? o.optString("status") : mstatus(o);
			list.put(new JSONObject().put("orderCode", o.getString("orderCode")).put("orderType", 2)
					.put("face", customer.optString("avatarUrl")).put("nickname", customer.optString("nickname"))
					.put("phone", customer.optString("phone")).put("status", status)
					.put("totalPrice", o.optString("totalPrice")).put("appointTime", o.optString("appointTime"))
					.put("createTime", String.valueOf(o.optLong("time"))).put("sname", o.optString("sName")));
			last = o.optLong("time");
		}
		return ok(new JSONObject().put("list", list).put("timestamp", last));
	}

	/** Accepts (flag "0") or rejects (flag "1") an incoming order; a rejected paid order is refunded to its customer. */
	private JSONObject merchantOperate(Call c) throws Exception {
		JSONObject o = merchantOrder(c, c.param("orderCode"));
		if (!mstatus(o).equals("0"))
			throw new Refused(FAILED, "订单已处理");
		if (c.param("flag").equals("0")) {
			o.put("mstatus", "2");
		} else if (c.param("flag").equals("1")) {
			o.put("mstatus", "1");
			for (JSONObject u : users.values())
				if (u.getLong("uid") == o.optLong("uid") && o.optString("status").equals("2"))
					credit(u, new BigDecimal(o.optString("totalPrice", "0")), "洗车订单被拒退款");
			o.put("status", "5");
		} else {
			throw new Refused(FAILED, "操作类型错误");
		}
		return ok(null);
	}

	/** Finishes the merchant's accepted order with this appointment code, for the customer too (status 3, to comment). */
	private JSONObject merchantVerify(Call c) throws Exception {
		for (JSONObject o : merchantWashOrders(user(c)))
			if (mstatus(o).equals("2") && !c.param("appointPwd").isEmpty() && o.optString("appointPwd").equals(c.param("appointPwd"))) {
				o.put("mstatus", "3").put("status", "3");
				return ok(new JSONArray().put(new JSONObject().put("orderCode", o.getString("orderCode"))));
			}
		throw new Refused(FAILED, "验证码错误或订单未接单");
	}

	/** The comment on one of the merchant's orders; createTime in ms, as the merchant's comment row reads it. */
	private JSONObject merchantComment(Call c) throws Exception {
		JSONObject o = merchantOrder(c, c.param("orderCode"));
		for (JSONObject m : comments)
			if (m.optString("orderCode").equals(o.getString("orderCode")))
				return ok(new JSONObject().put("cid", m.optLong("id")).put("uid", m.optLong("uid")).put("id", m.optLong("targetId"))
						.put("orderCode", m.optString("orderCode")).put("stars", m.optString("stars"))
						.put("content", m.optString("content")).put("type", 0).put("createTime", String.valueOf(m.optLong("time")))
						.put("avatarUrl", m.optString("avatarUrl")).put("nickname", m.optString("nickname")));
		throw new Refused(FAILED, "该订单暂无评价");
	}

	/**
	 * The session user's wash orders, newest first, of one statusName ("" all, TOPAY unpaid 1, TOUSE to use 2,
	 * TORECV to comment 3), with their distance from userLat/userLng; a page of 10 older than timestamp (ms) when
	 * one is sent. The reply's timestamp is the page's oldest time (the one sent when the page is empty).
	 */
	private JSONObject washList(Call c) throws Exception {
		JSONObject u = user(c);
		String status = Map.of("", "", "TOPAY", "1", "TOUSE", "2", "TORECV", "3").get(c.param("statusName"));
		if (status == null)
			throw new Refused(FAILED, "订单状态参数错误");
		double lat, lng;
		long before;
		try {
			lat = Double.parseDouble(c.param("userLat"));
			lng = Double.parseDouble(c.param("userLng"));
			before = c.param("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.param("timestamp"));
		} catch (NumberFormatException e) {
			throw new Refused(FAILED, "参数错误");
		}
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject o : orders)
			if (o.optString("kind").equals("wash") && o.optLong("uid") == u.getLong("uid") && o.optLong("time") < before
					&& (status.isEmpty() || o.optString("status").equals(status)))
				mine.add(o);
		mine.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("time")).reversed());
		JSONArray list = new JSONArray();
		String timestamp = c.param("timestamp");
		for (JSONObject o : mine.subList(0, Math.min(10, mine.size()))) {
			int n = 0;
			for (JSONObject m : comments)
				if (m.optString("orderCode").equals(o.getString("orderCode")))
					n++;
			list.put(new JSONObject(o.toString()).put("distance", distance(o, lat, lng)).put("comment", String.valueOf(n)));
			timestamp = String.valueOf(o.optLong("time"));
		}
		return ok(new JSONObject().put("timestamp", timestamp).put("list", list));
	}

	/**
	 * Pays the session user's unpaid order (park or wash): pay type "0" takes its total price from the balance and
	 * marks it paid (2); "1" is billing: it answers the order still unpaid, for the pay page, and changes nothing.
	 */
	private JSONObject orderPay(Call c) throws Exception {
		JSONObject o = order(c, c.param("orderCode"));
		if (!o.optString("status").equals("1"))
			throw new Refused(FAILED, "该订单不是待付款订单");
		if (c.param("payType").equals("0")) {
			charge(user(c), new BigDecimal(o.getString("totalPrice")),
					(o.optString("kind").equals("park") ? "停车" : "洗车") + "订单支付 " + o.getString("orderCode"));
			o.put("status", "2");
		} else if (!c.param("payType").equals("1")) {
			throw new Refused(FAILED, "不支持的支付方式");
		}
		return ok(new JSONObject().put("orderCode", o.getString("orderCode")).put("status", o.getString("status")));
	}

	/** The data file's top-up options {id, name, amount}, for a signed-in user. */
	private JSONObject chargeList(Call c) throws Exception {
		user(c);
		return ok(new JSONArray(rows(data.optJSONArray("charges"))));
	}

	/** A recharge order of amount (yuan, over 0, at most 2 decimals) for the session user; data is its bizId. */
	private JSONObject recharge(Call c) throws Exception {
		JSONObject u = user(c);
		BigDecimal amount;
		try {
			amount = new BigDecimal(c.param("amount"));
		} catch (NumberFormatException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0 || amount.scale() > 2)
			throw new Refused(FAILED, "充值金额错误");
		String bizId = "R" + System.currentTimeMillis() + nextId++;
		recharges.put(bizId, new JSONObject().put("bizId", bizId).put("phone", u.getString("phone"))
				.put("amount", amount.setScale(2).toPlainString()).put("paid", false));
		return ok(bizId);
	}

	/** The pay page for the session user's recharge or order (bizId): the billing stand-in page, which answers unpaid. */
	private JSONObject payUrl(Call c) throws Exception {
		JSONObject r = recharges.get(c.param("bizId"));
		if (r == null || !r.getString("phone").equals(user(c).getString("phone")))
			order(c, c.param("bizId"));
		return ok("http://127.0.0.1:" + server.getAddress().getPort() + "/pay/yipay?bizId="
				+ URLEncoder.encode(c.param("bizId"), "UTF-8"));
	}

	/**
	 * Billing's word that a recharge was paid, which only a test gives: raises its owner's balance by its amount
	 * once (a trade). False for an unknown or already paid recharge.
	 */
	public synchronized boolean markRechargePaid(String bizId) throws Exception {
		JSONObject r = recharges.get(bizId);
		if (r == null || r.getBoolean("paid"))
			return false;
		credit(users.get(r.getString("phone")), new BigDecimal(r.getString("amount")), "账户充值");
		r.put("paid", true);
		return true;
	}

	/** The session user's real name, nickname and gender ("0" male, "1" female). */
	private JSONObject profileUpdate(Call c) throws Exception {
		JSONObject u = user(c);
		if (c.param("realname").trim().isEmpty() || c.param("nickname").trim().isEmpty())
			throw new Refused(FAILED, "昵称或真实姓名不能为空");
		if (!c.param("sex").matches("[01]"))
			throw new Refused(FAILED, "性别参数错误");
		u.put("realName", c.param("realname")).put("nickname", c.param("nickname")).put("gender", c.param("sex")).put("updateTime", now());
		return ok(null);
	}

	/** Keeps the Base64 image as the session user's avatar; the reply's data is its URL. */
	private JSONObject avatarUpdate(Call c) throws Exception {
		JSONObject u = user(c);
		String url = upload(c, "avatar-" + u.getLong("uid") + "-");
		u.put("avatarUrl", url).put("updateTime", now());
		return ok(url);
	}

	/** The session user's personal QR code, a PNG made with zxing from the user's code (the uid); data is its URL. */
	private JSONObject qrCode(Call c) throws Exception {
		JSONObject u = user(c);
		BitMatrix m = new QRCodeWriter().encode(String.valueOf(u.getLong("uid")), BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < m.getWidth(); x++)
			for (int y = 0; y < m.getHeight(); y++)
				image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return ok(keep("qr-" + u.getLong("uid") + ".png", png.toByteArray()));
	}

	/** Keeps the Base64 image of param image under the name prefix plus a number; returns its URL. */
	private String upload(Call c, String prefix) throws Exception {
		byte[] image;
		try {
			image = Base64.getDecoder().decode(c.param("image"));
		} catch (IllegalArgumentException e) {
			image = new byte[0];
		}
		if (image.length == 0)
			throw new Refused(FAILED, "图片上传失败");
		return keep(prefix + nextId++ + ".jpg", image);
	}

	/** Whether a URL is one that keep() handed out. */
	private boolean kept(String url) {
		int at = url.indexOf("/files/");
		return at >= 0 && files.containsKey(url.substring(at));
	}

	/** Stores a file to serve under /files/name; returns its URL. */
	private String keep(String name, byte[] content) {
		files.put("/files/" + name, content);
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
	}

	private void file(HttpExchange x) throws IOException {
		byte[] content;
		synchronized (this) {
			content = files.get(x.getRequestURI().getPath());
		}
		if (content == null) {
			x.sendResponseHeaders(404, -1);
			x.close();
			return;
		}
		x.getResponseHeaders().set("Content-Type", x.getRequestURI().getPath().endsWith(".png") ? "image/png" : "image/jpeg");
		x.sendResponseHeaders(200, content.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(content);
		}
	}

	/** The session user's cars. */
	private JSONObject carList(Call c) throws Exception {
		long uid = user(c).getLong("uid");
		JSONArray mine = new JSONArray();
		for (JSONObject car : cars)
			if (car.getLong("uid") == uid)
				mine.put(new JSONObject(car, new String[]{"id", "carNum", "stat"}));
		return ok(mine);
	}

	/** Binds a plate to the session user, unlocked; a plate already bound (to anyone) is refused. */
	private JSONObject carAdd(Call c) throws Exception {
		long uid = user(c).getLong("uid");
		String carNum = c.param("carNum").trim();
		if (carNum.isEmpty())
			throw new Refused(FAILED, "车牌号码不能为空");
		for (JSONObject car : cars)
			if (car.getString("carNum").equalsIgnoreCase(carNum))
				throw new Refused(FAILED, "该车辆已被绑定");
		JSONObject car = new JSONObject().put("id", nextId++).put("uid", uid).put("carNum", carNum).put("stat", "1");
		cars.add(car);
		return ok(new JSONObject(car, new String[]{"id", "carNum", "stat"}));
	}

	/** The session user's car with the form's id, or "not found". */
	private JSONObject car(Call c) throws Exception {
		long uid = user(c).getLong("uid");
		for (JSONObject car : cars)
			if (String.valueOf(car.getLong("id")).equals(c.param("id")) && car.getLong("uid") == uid)
				return car;
		throw new Refused(FAILED, "车辆不存在");
	}

	/** Renames (carNum) or locks / unlocks (stat "0" / "1") the session user's car. */
	private JSONObject carSave(Call c, String key, String value) throws Exception {
		JSONObject car = car(c);
		if (key.equals("stat") ? !value.matches("[01]") : value.trim().isEmpty())
			throw new Refused(FAILED, key.equals("stat") ? "锁车参数错误" : "车牌号码不能为空");
		for (JSONObject other : cars)
			if (key.equals("carNum") && other != car && other.getString("carNum").equalsIgnoreCase(value.trim()))
				throw new Refused(FAILED, "该车辆已被绑定");
		car.put(key, value.trim());
		return ok(new JSONObject(car, new String[]{"id", "carNum", "stat"}));
	}

	private JSONObject carDelete(Call c) throws Exception {
		cars.remove(car(c));
		return ok(null);
	}

	/**
	 * The session user's trade records, newest first: all of them, or with timestamp (ms, the previous reply's) the
	 * ones made since (from that second on; the app stores by id). data.timestamp is the next call's.
	 */
	private JSONObject tradeList(Call c) throws Exception {
		long uid = user(c).getLong("uid"), since;
		try {
			since = Long.parseLong(c.param("timestamp")) / 1000 * 1000;
		} catch (NumberFormatException e) {
			since = 0;
		}
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject t : trades)
			if (t.getLong("uid") == uid && f.parse(t.getString("createTime")).getTime() >= since)
				mine.add(new JSONObject(t, new String[]{"id", "title", "amount", "createTime"}));
		mine.sort(Comparator.comparing((JSONObject t) -> t.optString("createTime")).reversed());
		return ok(new JSONObject().put("timestamp", System.currentTimeMillis()).put("list", new JSONArray(mine)));
	}

	private JSONObject feedback(Call c) throws Exception {
		JSONObject u = user(c);
		if (c.param("content").trim().isEmpty())
			throw new Refused(FAILED, "反馈内容不能为空");
		feedbacks.add(new JSONObject().put("id", nextId++).put("uid", u.getLong("uid")).put("content", c.param("content"))
				.put("createTime", now()));
		return ok(null);
	}

	/** The feedback texts the server keeps from this user, oldest first, as its staff would read them. */
	public synchronized List<String> feedback(long uid) {
		List<String> texts = new ArrayList<>();
		for (JSONObject f : feedbacks)
			if (f.optLong("uid") == uid)
				texts.add(f.optString("content"));
		return texts;
	}

	/** A lot with its address object, images and score (a number). */
	private JSONObject parkDetail(Call c) throws Exception {
		JSONObject r = place("parks", c.param("id"));
		return ok(r.put("comment", r.getDouble("comment")).put("images", r.optJSONArray("images") == null ? new JSONArray() : r.getJSONArray("images")));
	}

	/** Comments on a lot or wash (id = its id), newest first, older than timestamp (ms) when one is given. */
	private JSONObject commentList(Call c) throws Exception {
		long before = c.param("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.param("timestamp"));
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject m : comments)
			if (m.optString("targetId").equals(c.param("id")) && m.getLong("time") < before)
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
		JSONObject u = user(c), lot = place("parks", c.param("id"));
		long start = millis(c.param("startTime")), end = millis(c.param("endTime"));
		if (end - start < HALF_HOUR)
			throw new Refused(FAILED, "请重新选择结束时间,必须大于半小时");
		if (!c.param("payType").equals("0") && !c.param("payType").equals("1"))
			throw new Refused(FAILED, "不支持的支付方式");
		BigDecimal total = new BigDecimal(lot.getString("price")).multiply(BigDecimal.valueOf(halfHours(start, end)))
				.add(new BigDecimal(lot.getString("fee"))).add(new BigDecimal(lot.getString("deposit"))).setScale(2);
		String code = "P" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + nextId++;
		if (c.param("payType").equals("0"))
			charge(u, total, "停车预约 " + lot.getString("name"));
		JSONObject a = lot.getJSONObject("address");
		JSONObject o = new JSONObject().put("orderCode", code).put("kind", "park").put("uid", u.getLong("uid"))
				.put("id", lot.getLong("id")).put("name", lot.getString("name")).put("logo", lot.optString("logo"))
				.put("address", a.optString("cityName") + a.optString("areaName") + a.optString("detail"))
				.put("phone", lot.optString("phone")).put("locLat", lot.getString("locLat")).put("locLng", lot.getString("locLng"))
				.put("comment", lot.getDouble("comment")).put("totalPrice", total.toPlainString())
				.put("fee", lot.getString("fee")).put("price", lot.getString("deposit"))
				.put("startTime", c.param("startTime")).put("endTime", c.param("endTime")).put("appointTime", c.param("startTime"))
				.put("status", c.param("payType").equals("0") ? "2" : "1").put("returnStatus", "0").put("returnRefundStatus", "0")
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
		String wanted = c.param("statusName").equals("1") ? "2" : c.param("statusName").equals("2") ? "34"
				: c.param("statusName").equals("TOPAY") ? "1" : "";
		long before = c.param("timestamp").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.param("timestamp"));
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
				row.put("distance", distance(o, Double.parseDouble(c.param("userLat")), Double.parseDouble(c.param("userLng"))));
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
		JSONObject o = order(c, c.param("orderCode"));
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
		JSONObject o = order(c, c.param("orderCode"));
		if (!o.getString("status").equals("2") || !o.optString("kind").equals("park"))
			throw new Refused(FAILED, "该订单当前不能提前离开");
		long start = millis(o.getString("startTime")), end = millis(o.getString("endTime"));
		long unused = halfHours(start, end) - Math.min(halfHours(start, end), halfHours(start, System.currentTimeMillis()));
		BigDecimal refund = new BigDecimal(place("parks", o.optString("id")).getString("price"))
				.multiply(BigDecimal.valueOf(unused)).add(new BigDecimal(o.getString("price"))).setScale(2);
		if (refund.signum() > 0)
			credit(user(c), refund, "提前离开退款");
		o.put("status", "3").put("returnStatus", "1").put("returnRefundStatus", "1").put("refund", refund.toPlainString());
		return ok(new JSONObject().put("refund", refund.toPlainString()));
	}

	/** A comment (1 to 5 stars and a text) on the session user's order waiting for one (status 3, then 4). */
	private JSONObject createComment(Call c) throws Exception {
		JSONObject o = order(c, c.param("orderCode")), u = user(c);
		int stars;
		try {
			stars = Integer.parseInt(c.param("stars"));
		} catch (NumberFormatException e) {
			stars = 0;
		}
		if (stars < 1 || stars > 5)
			throw new Refused(FAILED, "请先给订单评分");
		if (c.param("content").trim().isEmpty())
			throw new Refused(FAILED, "评价内容不能为空");
		if (!o.getString("status").equals("3"))
			throw new Refused(FAILED, "该订单当前不能评价");
		comments.add(new JSONObject().put("id", nextId++).put("orderCode", o.getString("orderCode"))
				.put("targetId", o.get("id")).put("uid", u.getLong("uid")).put("nickname", u.optString("nickname"))
				.put("avatarUrl", u.optString("avatarUrl")).put("stars", stars).put("content", c.param("content"))
				.put("createTime", now()).put("time", System.currentTimeMillis()));
		o.put("status", "4");
		return ok(null);
	}
}
