/*
 * Answers each shop path from the shared in-memory State, and Shop itself calls no outside
 * service: a balance payment settles on the spot, a WeChat payment leaves the order unpaid, and
 * WeChat login and the ID card reader take their identity from the request code or a setting
 * rather than from WeChat or a photo.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.MallServer.Fail;
import server.MallServer.Ok;
import server.MallServer.Req;
import server.State.Account;
import server.State.Bill;
import server.State.Goods;
import server.State.Order;

import static server.MallServer.o;
import static server.MallServer.ok;
import static server.MallServer.sync;
import static server.State.now;
import static server.State.yuan;

/**
 * Stand-in for the shop API (Host api.mall-service.example): the paths of MainModelImpl, answered from the
 * state. Paths outside PUBLIC need the token of a logged-in account (403 otherwise).
 */
class Shop {

    static final int PAGE = 10;
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("v1/appIndex", "v1/tbClassify", "v1/goods",
            "v1/searchGoods", "v1/parsePassword", "aliyunSms", "v1/authLogin", "v1/login", "v1/register",
            "v1/getRefereeInfo", "v1/classGoods", "v1/pddClassify", "v1/pddGoods", "v1/operate", "v1/videoGoods",
            "getRegion", "v1/goodsSku", "v1/getSkuInfo", "v1/appShare", "v1/mytool"));

    private final State st;
    /** The live API, which counts orders of goods on sale in a room. */
    Live live;

    Shop(State st) {
        this.st = st;
    }

    Ok handle(Req r) {
        String[] seg = r.path.split("/");
        String path = r.path;
        String id = "";
        if (seg.length >= 3 && seg[0].equals("v1")) {
            id = seg[2];
            path = seg[0] + "/" + seg[1] + "/{id}" + (seg.length > 3 ? "/" + seg[3] : "");
        }
        if (path.equals("v1/store/{id}") && id.equals("create")) path = "v1/store/create";
        if (!PUBLIC.contains(path) && !path.equals("v1/goods/{id}")) r.need();
        String m = r.method;
        switch (m + " " + path) {
            case "GET v1/appIndex": return appIndex(r.s("client_version"));
            case "GET v1/tbClassify": return ok(st.data.get("tb_classify"));
            case "GET v1/pddClassify": return ok(st.data.get("pdd_classify"));
            case "GET v1/goods": return goodsList(r);
            case "GET v1/goods/{id}": return goodsMsg(r, st.goods(id));
            case "POST v1/searchGoods": return search(r);
            case "GET v1/classGoods": return classGoods(r);
            case "GET v1/pddGoods": return page(filter(2, r.i("classify_id", 0)), r);
            case "GET v1/operate": return operate(r);
            case "GET v1/videoGoods": return page(filter(-1, 0), r);
            case "POST v1/parsePassword": return parsePassword(r);
            case "POST v1/spinChain": return ok(spinChain(st.goods(r.s("tao_id")), r.user));
            case "POST v1/sharePoster": return sharePoster(r);
            case "GET v1/appShare": return ok(o("poster_path", st.qr(r.user == null ? st.base : r.user.number)));
            case "GET v1/refereeShare": return ok(o("index", r.i("index", 0), "poster_path", st.qr(r.user.number)));
            case "GET v1/taobaoOauth": return ok(o("callback_url", st.base + "taobaoOauth"));
            case "GET v1/goodsSku": return goodsSku(st.goods(r.s("goods_id")));
            case "GET v1/getSkuInfo": return skuInfo(st.goods(r.s("goods_id")), r.s("sku_sttr"));
            case "GET v1/settlement": return settlement(r);
            case "POST aliyunSms": st.sms(r.s("mobile")); return ok("验证码已发送", null);
            case "POST verifySms": return verifySms(r);
            case "POST v1/authLogin": return authLogin(r);
            case "POST v1/login": return wechatLogin(r);
            case "POST v1/getRefereeInfo": return refereeInfo(r);
            case "POST v1/register": return register(r);
            case "POST syncData": return ok(syncData(r.user));
            case "POST v1/logOut": st.tokens.remove(r.token); return ok("已退出登录", null);
            case "POST v1/bindMobile": return bindMobile(r);
            case "GET v1/user": return user(r.user);
            case "GET v1/mytool": return ok(o("tool_list", o("title", "我的工具", "data_list", menus("tools")),
                    "order_list", o("title", "我的订单", "data_list", orderCounts(r.user))));
            case "GET v1/getQrCode": return ok(o("qrcode_path", st.qr(r.user.number), "disabled_text", "", "is_show", true));
            case "POST v1/orcImages": return ocrImage(r);
            case "POST v1/realname": return realname(r);
            case "GET v1/getRealnameInfo":
                if (r.user.realname == null) throw new Fail(210, "未实名认证");
                return ok(o("realname", r.user.realname, "id_card", r.user.idCard));
            case "GET v1/noticeType": return noticeType(r.user);
            case "GET v1/noticeList": return noticeList(r);
            case "GET v1/address": return ok(o("page", 1, "list", r.i("now_page", 1) > 1 ? new JsonArray() : addresses(r.user)));
            case "POST v1/address": return saveAddress(r, null);
            case "PUT v1/address/{id}": return saveAddress(r, address(r.user, id));
            case "GET v1/address/{id}/edit": return ok(addressJson(r.user, address(r.user, id)));
            case "DELETE v1/address/{id}": r.user.addresses.remove(address(r.user, id)); return ok("删除成功", null);
            case "POST v1/setDefaultAddress": r.user.defaultAddress = address(r.user, r.s("id")).get("id").getAsInt(); return ok("设置成功", null);
            case "GET getRegion": return region(r.i("parent_id", 0));
            case "GET v1/bank": return ok(o("page", 1, "list", r.user.cards));
            case "DELETE v1/bank/{id}": r.user.cards.remove(card(r.user, id)); return ok("解绑成功", null);
            case "POST v1/getBankInfo": return ok(bankInfo(r.s("bank_card")));
            case "POST v1/bindBank": return bindBank(r);
            case "GET v1/finance": return finance(r.user);
            case "GET v1/putForward": return putForward(r);
            case "POST v1/cashForward": return cashForward(r);
            case "GET v1/getCashDetail": return cashDetail(r);
            case "GET v1/bill": return billList(r);
            case "GET v1/bill/{id}": return billDetail(r.user, id);
            case "POST v1/payment": return payment(r);
            case "POST v1/orderPayment": return pay(r.user, st.order(r.s("order_num"), r.user), r.s("pay_type"));
            case "POST v1/callback": return callback(r);
            case "GET v1/getWaitPay": return waitPay(r);
            case "GET v1/order": return orderList(r);
            case "GET v1/order/{id}": return orderDetail(st.order(id, r.user));
            case "GET v1/logistics": return logistics(st.order(r.s("order_num"), r.user));
            case "GET v1/invalidOrder": return invalidOrder(st.order(r.s("order_num"), r.user));
            case "POST v1/tackOrder": return tackOrder(st.order(r.s("order_num"), r.user));
            case "GET v1/orderGroup": return ok(st.data.get("order_groups"));
            case "GET v1/profit": return profit(r);
            case "GET v1/fansGroup": return fansGroup(r.user);
            case "GET v1/fansList": return fansList(r);
            case "GET v1/vip": return vip(r.user);
            case "POST v1/activate": return activate(r);
            case "GET v1/store/create": return ok(o("classify_list", st.data.get("store_classify"), "auth_type_list", st.data.get("auth_types")));
            case "POST v1/store": return store(r);
            default: throw new Fail(404, "接口不存在：" + m + " " + r.path);
        }
    }

    // ---------------------------------------------------------------- goods

    /** A menu item of the data file (Event_MainMenu) with its image names made URLs. */
    private JsonObject menu(JsonElement e) {
        JsonObject m = e.getAsJsonObject().deepCopy();
        m.addProperty("image", st.img(m.get("image").getAsString()));
        JsonObject link = m.getAsJsonObject("link");
        if (link.has("theme_img")) link.addProperty("theme_img", st.img(link.get("theme_img").getAsString()));
        return m;
    }

    private JsonArray menus(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray(key)) out.add(menu(e));
        return out;
    }

    /**
     * With the setting quadelia.server.upgrade=true, the upgrade of the data file (latest version, remarks) is offered
     * to a client of an older version.
     */
    private Ok appIndex(String clientVersion) {
        JsonObject latest = st.data.getAsJsonObject("upgrade");
        String version = latest.get("version").getAsString();
        JsonObject upgrade = Boolean.getBoolean("quadelia.server.upgrade") && older(clientVersion, version)
                ? o("server_version", version, "remarks", latest.get("remarks"), "version_url", st.base + "apk/" + version + ".apk") : null;
        return ok(o("apply_link", o("apply_link", menus("menus"), "banner", menus("banners")),
                "search_txt", "搜索商品标题或粘贴宝贝标题", "search_keyword", "连衣裙", "upgrade", upgrade));
    }

    /** Compares dotted versions part by part ("1.1.2" is older than "1.2.0"); a part that is no number counts as 0. */
    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < b.length; i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0, y = Integer.parseInt(b[i]);
            if (x != y) return x < y;
        }
        return false;
    }

    /** Goods of a type (-1 Taobao/Tmall/PDD, 0 Taobao and Tmall, 2 PDD, 3 self-support) and category (0 all). */
    private List<Goods> filter(int type, int cid) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : st.goods) {
            boolean typeOk = type == -1 ? g.type < 3 : type == 0 ? g.type <= 1 : g.type == type;
            if (typeOk && (cid == 0 || g.cid == cid || g.cid / 100 == cid)) out.add(g);
        }
        return out;
    }

    /** Sorts by the app's codes: Taobao (new, total_sale_num_*, price_*, tkfee_*) and PDD (0,3,4,5,6,13,14). */
    private static void sort(List<Goods> list, String sort) {
        Comparator<Goods> c;
        switch (sort) {
            case "new": c = Comparator.comparing((Goods g) -> Long.parseLong(g.id)).reversed(); break;
            case "total_sale_num_asc": case "5": c = Comparator.comparingInt(g -> g.sales); break;
            case "total_sale_num_desc": case "6": c = Comparator.comparingInt((Goods g) -> g.sales).reversed(); break;
            case "price_asc": case "3": c = Comparator.comparingLong(Goods::finalPrice); break;
            case "price_asc_desc": case "price_desc": case "4": c = Comparator.comparingLong(Goods::finalPrice).reversed(); break;
            case "tkfee_asc": case "13": c = Comparator.comparingLong(g -> g.commission); break;
            case "tkfee_desc": case "14": c = Comparator.comparingLong((Goods g) -> g.commission).reversed(); break;
            default: return;
        }
        list.sort(c);
    }

    private Ok page(List<Goods> list, Req r) {
        int page = Math.max(1, r.i("now_page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) out.add(list.get(i).item());
        return ok(o("page", page, "list", out));
    }

    private Ok goodsList(Req r) {
        List<Goods> list = filter(0, r.i("classify_id", 0));
        sort(list, r.s("sort"));
        return page(list, r);
    }

    private Ok search(Req r) {
        String kw = r.s("keyword");
        try {
            kw = java.net.URLDecoder.decode(kw, "UTF-8").trim();
        } catch (Exception ignored) {
        }
        if (kw.isEmpty()) throw new Fail(400, "请输入搜索内容");
        String mall = r.s("mall_type");
        List<Goods> list = filter(mall.equals("pdd") ? 2 : 0, 0);
        List<Goods> out = new ArrayList<>();
        for (Goods g : list) {
            if (mall.equals("tmall") && g.type != 1) continue;
            if (r.s("youquan").equals("1") && g.coupon == 0) continue;
            if (g.title.contains(kw) || g.s("shop").contains(kw) || g.s("category").contains(kw)) out.add(g);
        }
        sort(out, r.s("sort"));
        return page(out, r);
    }

    private Ok classGoods(Req r) {
        List<Goods> out = new ArrayList<>();
        String type = r.s("type");
        for (Goods g : filter(-1, 0)) {
            if (type.equals("cheap") ? g.finalPrice() <= 2000 : type.equals("coupon") ? g.coupon >= 1000 : true) out.add(g);
        }
        sort(out, type.equals("hot") ? "total_sale_num_desc" : "");
        return page(out, r);
    }

    private Ok operate(Req r) {
        List<Goods> list = filter(-1, 0);
        sort(list, "total_sale_num_desc");
        Ok page = page(list, r);
        for (JsonElement e : page.body.getAsJsonObject("data").getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("avatar_url", st.img("avatar_operate"));
            item.addProperty("nickname", "每日爆款");
            item.addProperty("share_time", State.date(now(), "yyyy-MM-dd"));
            item.addProperty("tag", item.get("tao_title").getAsString() + "\n券后价￥" + item.get("quanhou_jiage").getAsString());
            item.addProperty("source", item.get("type_name").getAsString());
        }
        return page;
    }

    private JsonObject detail(Goods g, Account user) {
        JsonObject d = g.item();
        d.addProperty("sellCount", "" + g.sales);
        d.addProperty("item_url", st.base + "item/" + g.id);
        d.addProperty("provcity", g.s("city"));
        d.addProperty("pcDescContent", st.img("desc_" + g.id + "_1") + "|" + st.img("desc_" + g.id + "_2"));
        d.addProperty("taobao_unique", user != null && g.type <= 1);
        d.addProperty("pdd_unique", user != null && g.type == 2);
        d.addProperty("tkl", g.type == 2 ? st.base + "pdd/" + g.id : g.s("password"));
        d.addProperty("tkl_text", "复制这条信息" + g.s("password") + "，打开手机淘宝");
        d.addProperty("tag", g.title + "\n原价￥" + yuan(g.price) + "\n券后价￥" + yuan(g.finalPrice()));
        d.add("vip", menu(st.data.getAsJsonObject("vip").get("apply_link")));
        return d;
    }

    private Ok goodsMsg(Req r, Goods g) {
        JsonObject d = detail(g, r.user);
        d.add("pdd_oauth", o("url_generate", o("mobile_short_url", st.base + "pdd/" + g.id, "mobile_url", st.base + "pdd/" + g.id)));
        d.addProperty("buy_num", 1);
        StringBuilder spec = new StringBuilder();
        for (JsonElement s : g.spec()) spec.append(spec.length() > 0 ? "/" : "").append(s.getAsJsonArray().get(0).getAsString());
        d.addProperty("mall_spec", spec.toString());
        return ok(d);
    }

    private JsonObject spinChain(Goods g, Account user) {
        JsonObject d = detail(g, user);
        d.addProperty("coupon_click_url", st.base + "coupon/" + g.id);
        return d;
    }

    private Ok parsePassword(Req r) {
        String text = r.s("password");
        for (Goods g : st.goods) {
            if (!g.s("password").isEmpty() && text.contains(g.s("password"))) {
                JsonObject d = g.item();
                d.addProperty("category_name", g.s("category"));
                return ok(d);
            }
        }
        throw new Fail(400, "未识别到商品");
    }

    private Ok sharePoster(Req r) {
        JsonObject poster;
        try {
            poster = new JsonParser().parse(r.s("poster")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "海报参数错误");
        }
        Goods g = st.goods(poster.has("tao_id") ? poster.get("tao_id").getAsString() : "");
        return ok(o("poster_path", st.qr(g.s("password").isEmpty() ? st.base + "item/" + g.id : g.s("password"))));
    }

    private Ok goodsSku(Goods g) {
        JsonArray groups = new JsonArray();
        List<String> combos = g.skuAttrs();
        int[] stock = g.stock();
        JsonArray spec = g.spec();
        for (int gi = 0; gi < spec.size(); gi++) {
            JsonArray values = spec.get(gi).getAsJsonArray();
            JsonArray children = new JsonArray();
            for (int v = 1; v < values.size(); v++) {
                String attr = "" + ((gi + 1) * 10 + v);
                int sum = 0;
                for (int c = 0; c < combos.size(); c++) if (Arrays.asList(combos.get(c).split(",")).contains(attr)) sum += stock[c];
                children.add(o("name", values.get(v).getAsString(), "stock", sum, "default", v == 1 && sum > 0 ? 1 : 0,
                        "attr_ids", attr, "sku_amount", 1));
            }
            groups.add(o("name", values.get(0).getAsString(), "children", children));
        }
        return ok(o("goods_sku", groups));
    }

    /** The SKU index for a full attribute list, or -1. */
    private static int sku(Goods g, String attrs) {
        return g.skuAttrs().indexOf(String.join(",", MallServer.split(attrs)));
    }

    private Ok skuInfo(Goods g, String attrs) {
        List<String> combos = g.skuAttrs();
        int[] stock = g.stock();
        int sum = 0;
        List<String> wanted = Arrays.asList(MallServer.split(attrs));
        for (int c = 0; c < combos.size(); c++) if (Arrays.asList(combos.get(c).split(",")).containsAll(wanted)) sum += stock[c];
        return ok(o("sku_thumb", st.img("goods_" + g.id + "_" + String.join("_", wanted)), "market_price", yuan(g.finalPrice()),
                "stock", sum, "sku_amount", 1));
    }

    // ---------------------------------------------------------------- accounts

    private Ok authLogin(Req r) {
        Account a = st.byMobile(r.s("loginId"));
        if (a == null) throw new Fail(402, "该手机号未注册，请使用微信授权登录后绑定手机号");
        st.checkSms(r.s("loginId"), r.s("password"));
        return ok("登录成功", o("token", st.login(a)));
    }

    /** WeChat can't be had here: the code stands for the WeChat identity itself. */
    private Ok wechatLogin(Req r) {
        String openid = "wx_" + r.s("code");
        if (r.s("code").isEmpty()) throw new Fail(400, "授权失败");
        for (Account a : st.accounts.values()) if (openid.equals(a.openid)) return ok("登录成功", o("token", st.login(a)));
        String nick = "微信用户" + openid.substring(Math.max(3, openid.length() - 4));
        throw new Fail(402, "新用户，请填写邀请码", o("openid", openid, "nickname", nick, "avatar_url", st.img("avatar_" + openid)));
    }

    private Ok refereeInfo(Req r) {
        Account a = st.byNumber(r.s("number"));
        if (a == null) throw new Fail(404, "邀请码不存在");
        return ok(o("id", a.id, "number", a.number, "nickname", a.nickname, "avatar_url", st.img("avatar_" + a.id)));
    }

    private static String find(JsonElement json, String key) {
        if (json == null || !json.isJsonObject()) return "";
        JsonObject j = json.getAsJsonObject();
        if (j.has(key) && j.get(key).isJsonPrimitive()) return j.get(key).getAsString();
        return find(j.get("data"), key);
    }

    private Ok register(Req r) {
        JsonElement client, referee;
        try {
            client = new JsonParser().parse(r.s("client_data"));
            referee = new JsonParser().parse(r.s("referee_data"));
        } catch (RuntimeException e) {
            throw new Fail(400, "注册信息错误");
        }
        String openid = find(client, "openid");
        Account ref = st.byNumber(find(referee, "number"));
        if (openid.isEmpty()) throw new Fail(400, "注册信息错误");
        if (ref == null) throw new Fail(400, "邀请人不存在");
        for (Account a : st.accounts.values()) if (openid.equals(a.openid)) throw new Fail(400, "该微信已注册");
        String nick = find(client, "nickname");
        Account a = new Account(st.nextId++, nick.isEmpty() ? "新用户" : nick);
        a.openid = openid;
        a.number = String.format("QD%011d", a.id);
        a.refereeId = ref.id;
        st.accounts.put(a.id, a);
        return ok("注册成功", o("token", st.login(a)));
    }

    JsonObject syncData(Account a) {
        JsonObject vip = st.data.getAsJsonObject("vip");
        return o("id", a.id, "number", a.number, "create_time", a.createTime, "money", yuan(a.money), "mobile", a.mobile,
                "member_oauth_info", o("nickname", a.nickname, "avatar_url", st.img("avatar_" + a.id)),
                "member_info", a.realname == null ? null : o("realname", a.realname, "id_card", a.idCard, "sex", a.sex),
                "member_taobao_oauth", null, "member_pdd_oauth", null,
                "payment", a.vip() ? o("type", 1) : null, "expire_time", a.vipExpire,
                "live", o("app_id", st.data.get("im_app_id").getAsString()),
                "vip", o("title", vip.get("title"), "apply_link", menu(vip.get("apply_link"))), "kefu", st.data.get("kefu"));
    }

    private Ok verifySms(Req r) {
        if (!r.s("mobile").equals(r.user.mobile)) throw new Fail(400, "手机号与绑定手机号不一致");
        st.checkSms(r.s("mobile"), r.s("verify_code"));
        return ok("验证成功", null);
    }

    private Ok bindMobile(Req r) {
        String mobile = r.s("mobile");
        Account other = st.byMobile(mobile);
        if (other != null && other != r.user) throw new Fail(400, "该手机号已被其他账号绑定");
        st.checkSms(mobile, r.s("verify_code"));
        r.user.mobile = mobile;
        return sync("绑定成功", null);
    }

    /** GB 11643: 17 digits with weights 2^(17-i) mod 11, check character "10X98765432"[sum mod 11]. */
    static boolean idCardOk(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * The ID card reader. The card that the phone photographs is that of the holder named by the setting
     * quadelia.server.idcard ("NAME,NUMBER"); its face side is kept for the user. Without the setting no photo is read.
     */
    private Ok ocrImage(Req r) {
        String[] holder = System.getProperty("quadelia.server.idcard", "").split(",");
        if (holder.length != 2) throw new Fail(400, "未能识别图片，请重新拍摄");
        if (!"face".equals(r.s("side"))) return ok(o("side", r.s("side")));
        r.user.cardName = holder[0];
        r.user.cardNumber = holder[1];
        return ok(o("side", "face", "realname", holder[0], "id_card", holder[1]));
    }

    /** The app posts no fields: the holder read from the user's face side is taken. Fields are taken when given. */
    private Ok realname(Req r) {
        boolean fromCard = r.s("realname").isEmpty() && r.s("id_card").isEmpty() && r.user.cardName != null;
        String name = fromCard ? r.user.cardName : r.s("realname");
        String id = (fromCard ? r.user.cardNumber : r.s("id_card")).toUpperCase();
        if (name.isEmpty() || id.isEmpty()) throw new Fail(400, "未识别到身份证信息，请重新上传身份证照片");
        if (!idCardOk(id)) throw new Fail(400, "身份证号码有误");
        r.user.realname = name;
        r.user.idCard = id;
        r.user.sex = (id.charAt(16) - '0') % 2 == 1 ? 1 : 2;
        return sync("实名认证成功", o("realname", name, "id_card", id));
    }

    private Ok user(Account a) {
        long today = now() / 86400 * 86400;
        long todayIn = 0, yesterdayIn = 0, monthIn = 0, total = 0;
        String thisMonth = State.date(now(), "yyyyMM");
        for (Bill b : st.bills) {
            if (b.uid != a.id || (b.type != 2 && b.type != 3)) continue;
            total += b.amount;
            if (b.time >= today) todayIn += b.amount;
            else if (b.time >= today - 86400) yesterdayIn += b.amount;
            if (State.date(b.time, "yyyyMM").equals(thisMonth)) monthIn += b.amount;
        }
        JsonObject vip = st.data.getAsJsonObject("vip");
        return ok(o("is_realname", a.realname != null, "show_vip", !a.vip(), "background", st.img("user_bg"),
                "member", o("money", yuan(a.money), "virtual_money", "0.00"),
                "vip", o("title", vip.get("title"), "inform", vip.get("inform"), "apply_link", menu(vip.get("apply_link"))),
                "history_total", o("history_income", yuan(total), "bill_type_ids", "2,3", "bill_type_group", 1, "bill_type_title", "累计收益"),
                "count_income", o("today", yuan(todayIn), "yestoday", yuan(yesterdayIn), "month", yuan(monthIn), "freeze_money", yuan(freeze(a))),
                "order_list", orderCounts(a),
                "subscribe", o("is_subscribe", false, "kefu", o("link", o("title", "官方客服", "keywords", "客服", "apply_name", "kefu", "image", st.img("kefu"))),
                        "miniapp", o("path", "pages/index/index", "original_id", "gh_000000000000"))));
    }

    /** Commissions of paid orders not yet received, due to this account. */
    private long freeze(Account a) {
        long sum = 0;
        for (Order o : st.orders.values()) {
            o.ship();
            if (o.goods != null && (o.status == 2 || o.status == 3) && st.accounts.get(o.uid).refereeId == a.id) sum += commission(o);
        }
        return sum;
    }

    private JsonArray orderCounts(Account a) {
        JsonArray out = new JsonArray();
        String[][] groups = {{"0", "待付款"}, {"2", "待发货"}, {"3", "待收货"}, {"4", "待评价"}, {"7", "已失效"}};
        for (String[] g : groups) {
            int n = 0;
            for (Order o : st.orders.values()) {
                o.ship();
                if (a != null && o.uid == a.id && o.goods != null && ("" + o.status).equals(g[0])) n++;
            }
            out.add(o("status", Integer.parseInt(g[0]), "total_num", n, "apply_name", g[1], "apply_image", st.img("order_" + g[0])));
        }
        return out;
    }

    private Ok noticeType(Account a) {
        JsonArray types = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("notice_types")) {
            JsonObject t = e.getAsJsonObject();
            int unread = 0;
            for (JsonElement n : st.data.getAsJsonArray("notices")) {
                JsonObject nj = n.getAsJsonObject();
                if (nj.get("type").getAsInt() == t.get("id").getAsInt() && !a.readNotices.contains(nj.get("id").getAsInt())) unread++;
            }
            types.add(o("id", t.get("id"), "name", t.get("name"), "notice", o("read_count", unread)));
        }
        return ok(o("noticle_type", types));
    }

    /**
     * Lists a type's notices with their read state. A notice's page is opened in a web view, which sends no token
     * header: its link carries the token.
     */
    private Ok noticeList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement n : st.data.getAsJsonArray("notices")) {
            JsonObject nj = n.getAsJsonObject();
            if (!nj.get("type").getAsString().equals(r.s("notice_type_id"))) continue;
            int id = nj.get("id").getAsInt();
            list.add(o("id", id, "title", nj.get("title"), "is_read", r.user.readNotices.contains(id) ? 1 : 0,
                    "notice_article", st.base + "notice/" + id + "?token=" + r.token, "create_time", r.user.createTime));
        }
        return ok(o("noticle_list", list));
    }

    /** A notice's page (path notice/{id}); opening it marks the notice read for the user of the link's token. */
    String noticePage(String id, String token) {
        for (JsonElement n : st.data.getAsJsonArray("notices")) {
            JsonObject nj = n.getAsJsonObject();
            if (!nj.get("id").getAsString().equals(id)) continue;
            Account a = st.byToken(token);
            if (a != null) a.readNotices.add(nj.get("id").getAsInt());
            return "<html><body><h3>" + nj.get("title").getAsString() + "</h3></body></html>";
        }
        throw new Fail(404, "not found");
    }

    // ---------------------------------------------------------------- addresses, regions, cards

    private JsonObject address(Account a, String id) {
        for (JsonObject j : a.addresses) if (j.get("id").getAsString().equals(id)) return j;
        throw new Fail(404, "地址不存在");
    }

    private JsonObject addressJson(Account a, JsonObject j) {
        JsonObject c = j.deepCopy();
        c.addProperty("is_default", j.get("id").getAsInt() == a.defaultAddress ? 1 : 0);
        return c;
    }

    private JsonArray addresses(Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject j : a.addresses) out.add(addressJson(a, j));
        return out;
    }

    private Ok saveAddress(Req r, JsonObject existing) {
        String[] ids = MallServer.split(r.s("region_path_id")), names = MallServer.split(r.s("region_path_name"));
        if (r.s("realname").isEmpty() || r.s("address").isEmpty()) throw new Fail(400, "请填写收货人和详细地址");
        if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        if (ids.length != 3 || names.length != 3) throw new Fail(400, "请选择所在地区");
        for (int i = 0; i < 3; i++) {
            JsonObject reg = regionById(ids[i]);
            if (reg == null || !reg.get("short_name").getAsString().equals(names[i])) throw new Fail(400, "所在地区有误");
        }
        JsonObject j = existing != null ? existing : o("id", st.nextId++);
        for (String k : new String[]{"realname", "mobile", "region_path_id", "region_path_name", "address"}) j.addProperty(k, r.s(k));
        if (existing == null) r.user.addresses.add(j);
        if (r.s("is_default").equals("1") || r.user.addresses.size() == 1) r.user.defaultAddress = j.get("id").getAsInt();
        else if (r.user.defaultAddress == j.get("id").getAsInt()) r.user.defaultAddress = 0;
        return ok(existing == null ? "添加成功" : "修改成功", null);
    }

    private JsonObject regionById(String id) {
        for (JsonElement e : st.regions) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Ok region(int parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.regions) {
            JsonObject j = e.getAsJsonObject();
            if (j.get("parent_id").getAsInt() == parent)
                out.add(o("id", j.get("id"), "parent_id", j.get("parent_id"), "short_name", j.get("short_name"), "level", j.get("level")));
        }
        return ok(out);
    }

    private JsonObject bank(String card) {
        for (JsonElement e : st.data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (card.startsWith(b.get("prefix").getAsString())) return b;
        }
        return null;
    }

    private JsonObject bankInfo(String card) {
        card = card.replace(" ", "");
        JsonObject b = card.matches("\\d{16,19}") ? bank(card) : null;
        if (b == null) throw new Fail(400, "无法识别该银行卡");
        return o("bank", b.get("bank"), "nature", b.get("nature"), "logo", st.img("bank_" + b.get("prefix").getAsString()));
    }

    private JsonObject card(Account a, String id) {
        for (JsonObject j : a.cards) if (j.get("id").getAsString().equals(id)) return j;
        throw new Fail(404, "银行卡不存在");
    }

    private Ok bindBank(Req r) {
        Account a = r.user;
        if (a.realname == null) throw new Fail(210, "请先实名认证");
        if (!r.s("realname").equals(a.realname) || !r.s("id_card").equalsIgnoreCase(a.idCard)) throw new Fail(400, "持卡人信息与实名信息不一致");
        if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        String no = r.s("bank_card").replace(" ", "");
        JsonObject info = bankInfo(no);
        for (JsonObject c : a.cards) if (c.get("bank_card").getAsString().equals(no)) throw new Fail(400, "该银行卡已绑定");
        a.cards.add(o("id", st.nextId++, "bank", info.get("bank"), "cardtype", info.get("nature"), "bank_card", no,
                "bank_icon", info.get("logo"), "bank_backdrop", st.img("bank_bg_" + no.substring(0, 6)), "mobile", r.s("mobile")));
        return ok("绑定成功", null);
    }

    // ---------------------------------------------------------------- money

    private Ok finance(Account a) {
        return ok(o("money", yuan(a.money)));
    }

    private Ok putForward(Req r) {
        Account a = r.user;
        JsonObject last = a.cards.isEmpty() ? null : a.cards.get(a.cards.size() - 1);
        // WeChat: the account's wallet; bank: the latest card, none while there is no card
        JsonObject apply = !r.s("cash_type").equals("1") ? o("nickname", a.nickname, "id", a.id)
                : last == null ? null : o("nickname", a.nickname, "id", last.get("id").getAsInt());
        return ok(o("money", yuan(a.money), "cash_apply", apply,
                "service_charge", o("remarks", "提现免手续费", "rate_type", 0, "service_rate", "0"),
                "verify_info", o("min_money", "1", "min_money_tips", "单笔最少提现1元", "max_money", "50000", "max_money_tips", "单笔最多提现50000元")));
    }

    private Ok cashForward(Req r) {
        Account a = r.user;
        long amount = State.cents(r.s("cash_money"));
        if (amount < 100 || amount > 5000000) throw new Fail(400, "提现金额须在1元至50000元之间");
        if (amount > a.money) throw new Fail(400, "余额不足");
        // cash_type "1" is a bank card (cash_id = its id); otherwise the WeChat wallet (cash_id = the account id)
        String card = "";
        if (r.s("cash_type").equals("1")) card = card(a, r.s("cash_id")).get("bank_card").getAsString();
        else if (!r.s("cash_id").equals("" + a.id)) throw new Fail(400, "提现账户有误");
        Bill b = st.bill(a, -amount, 4, "余额提现", "C" + System.currentTimeMillis() + st.bills.size(), st.img("bill_cash"));
        b.cash = true;
        b.status = 0;
        b.cardNo = card;
        return sync("提现申请已提交", o("reminder", "提现申请已提交，预计1-3个工作日到账"));
    }

    private Ok cashDetail(Req r) {
        for (Bill b : st.bills) {
            if (b.uid == r.user.id && b.cash && b.orderNum.equals(r.s("order_num"))) {
                String no = b.cardNo;
                return ok(o("status", b.status, "status_tip", b.status == 1 ? "已到账" : "处理中", "money", yuan(-b.amount),
                        "service_charge", yuan(b.fee), "bank_card", no.isEmpty() ? "微信零钱" : "尾号" + no.substring(no.length() - 4)));
            }
        }
        throw new Fail(404, "提现记录不存在");
    }

    private static int group(int type) {
        return type == 2 || type == 3 ? 1 : type == 4 ? 3 : 2;
    }

    private static final String[] BILL_NAMES = {"", "购物消费", "推广佣金", "直播收益", "余额提现", "会员开通"};

    /** Bills of the account by group (0 all) and types ("0" all), newest first, one page of months. */
    private Ok billList(Req r) {
        int group = r.i("bill_type_group", 0);
        List<String> types = Arrays.asList(MallServer.split(r.s("bill_type_ids")));
        List<Bill> list = new ArrayList<>();
        for (Bill b : st.bills) {
            if (b.uid != r.user.id) continue;
            if (group != 0 && group(b.type) != group) continue;
            if (!types.isEmpty() && !types.contains("0") && !types.contains("" + b.type)) continue;
            list.add(b);
        }
        Collections.reverse(list);
        JsonArray months = new JsonArray();
        if (r.i("now_page", 1) == 1) {
            String cur = null;
            JsonArray bills = null;
            long in = 0, out = 0;
            for (int i = 0; i <= list.size(); i++) {
                String ym = i < list.size() ? State.date(list.get(i).time, "yyyyMM") : null;
                if (cur != null && !cur.equals(ym)) {
                    months.add(o("month_money_bill", o("money_bill", bills, "enter_money_total", yuan(in), "out_money_total", yuan(out))));
                }
                if (ym == null) break;
                if (!ym.equals(cur)) {
                    cur = ym;
                    bills = new JsonArray();
                    in = out = 0;
                }
                Bill b = list.get(i);
                if (b.amount >= 0) in += b.amount;
                else out -= b.amount;
                bills.add(o("id", b.id, "year", ym.substring(0, 4), "month", ym.substring(4), "cash", b.cash, "order_num", b.orderNum,
                        "image", b.image, "status", b.status, "turnover", (b.amount >= 0 ? "+" : "") + yuan(b.amount),
                        "title", b.title, "create_time", b.time, "name", BILL_NAMES[b.type]));
            }
        }
        return ok(o("now_page", r.i("now_page", 1), "list", months));
    }

    private Ok billDetail(Account a, String id) {
        for (Bill b : st.bills) {
            if (b.uid == a.id && ("" + b.id).equals(id)) {
                return ok(o("turnover", (b.amount >= 0 ? "+" : "") + yuan(b.amount), "bill_name", b.title, "name", BILL_NAMES[b.type],
                        "create_time", b.time, "order_num", b.orderNum, "money_proof", "余额", "remark", b.status == 0 ? "处理中" : "已完成"));
            }
        }
        throw new Fail(404, "账单不存在");
    }

    // ---------------------------------------------------------------- orders

    private JsonArray payTypes(long balance, long total) {
        boolean enough = balance >= total;
        JsonArray out = new JsonArray();
        out.add(o("type", 1, "name", "余额支付", "remark", "可用余额￥" + yuan(balance), "image", st.img("pay_balance"),
                "link", o("apply_name", "balance", "pay_type", "1", "default", enough ? "1" : "0", "disable", enough ? "1" : "0")));
        out.add(o("type", 2, "name", "微信支付", "remark", "微信安全支付", "image", st.img("pay_wechat"),
                "link", o("apply_name", "wechat", "pay_type", "2", "default", enough ? "0" : "1", "disable", "1")));
        return out;
    }

    private JsonObject settlementData(Account a, Goods g, int skuIndex, int num, JsonObject address) {
        List<String> combos = g.skuAttrs();
        StringBuilder names = new StringBuilder();
        for (String attr : MallServer.split(combos.get(skuIndex))) names.append(names.length() > 0 ? " " : "").append(g.attrName(attr));
        long total = g.finalPrice() * num;
        return o("pay_type", payTypes(a.money, total), "balance", yuan(a.money), "buy_num", num, "logistics", "0.00",
                "actual_amount", yuan(total), "wait_pay_tips", "",
                "goods", o("mall_sku_id", g.skuId(skuIndex), "goods_id", g.id, "logo", st.shopImg(g),
                        "sku_thumb", st.img("goods_" + g.id), "name", g.s("shop"), "title", g.title, "sku_names", names.toString(),
                        "market_price", yuan(g.finalPrice())),
                "address", address == null ? null : o("id", address.get("id"), "realname", address.get("realname"),
                        "mobile", address.get("mobile"), "region_path_name", address.get("region_path_name"), "address", address.get("address")),
                "logistics_status", o("delivery", false, "warning_tip", ""));
    }

    private JsonObject defaultAddress(Account a) {
        for (JsonObject j : a.addresses) if (j.get("id").getAsInt() == a.defaultAddress) return j;
        return a.addresses.isEmpty() ? null : a.addresses.get(0);
    }

    private Ok settlement(Req r) {
        Goods g = st.goods(r.s("goods_id"));
        int index = sku(g, r.s("sku_ids"));
        if (g.type != 3 || index < 0) throw new Fail(400, "请选择商品规格");
        int num = r.i("goods_num", 0);
        if (num < 1 || num > g.stock()[index]) throw new Fail(400, "库存不足");
        return ok(settlementData(r.user, g, index, num, defaultAddress(r.user)));
    }

    private Ok payment(Req r) {
        Account a = r.user;
        int skuId = r.i("mall_sku_id", -1);
        Goods g = null;
        for (Goods x : st.goods) if (x.type == 3 && skuId / 100 == Integer.parseInt(x.id)) g = x;
        if (g == null || skuId % 100 >= g.skuAttrs().size()) throw new Fail(400, "商品不存在");
        int index = skuId % 100, num = r.i("buy_num", 0);
        JsonArray stock = g.j.getAsJsonArray("stock");
        if (num < 1 || num > stock.get(index).getAsInt()) throw new Fail(400, "库存不足");
        JsonObject address = address(a, r.s("member_address_id"));
        long total = g.finalPrice() * num;
        if (State.cents(r.s("total_fee")) != total) throw new Fail(400, "订单金额有误，请重新下单");
        if (r.s("pay_type").equals("1") && a.money < total) throw new Fail(400, "余额不足");
        Order o = st.new Order();
        o.num = State.date(now(), "yyyyMMddHHmmss") + String.format("%04d", st.orders.size() + 1);
        o.uid = a.id;
        o.goods = g;
        o.skuId = skuId;
        o.buyNum = num;
        o.price = g.finalPrice();
        o.total = total;
        o.address = address.deepCopy();
        StringBuilder names = new StringBuilder();
        for (String attr : MallServer.split(g.skuAttrs().get(index))) names.append(names.length() > 0 ? " " : "").append(g.attrName(attr));
        o.skuNames = names.toString();
        stock.set(index, new com.google.gson.JsonPrimitive(stock.get(index).getAsInt() - num));
        st.orders.put(o.num, o);
        return pay(a, o, r.s("pay_type"));
    }

    /** Pays an unpaid order: by balance at once; by WeChat (which can't be had) it stays unpaid. */
    Ok pay(Account a, Order o, String payType) {
        if (o.status != 0) throw new Fail(400, "订单状态已变更");
        if (payType.equals("1")) {
            if (a.money < o.total) throw new Fail(400, "余额不足");
            o.status = o.goods == null ? 6 : 2;
            o.payType = 1;
            o.payTime = now();
            st.bill(a, -o.total, o.goods == null ? 5 : 1, o.goods == null ? "开通会员" : o.goods.title, o.num,
                    st.img(o.goods == null ? "bill_vip" : "goods_" + o.goods.id));
            if (o.goods == null) a.vipExpire = Math.max(a.vipExpire, now()) + 365L * 86400;
            else live.attribute(o);
            return sync("支付成功", o("order_num", o.num, "balance", yuan(a.money), "type", 1, "payment", null));
        }
        if (!payType.equals("2")) throw new Fail(400, "请选择支付方式");
        o.payType = 2;
        // These prepay fields are fixed or built from the order number, and sign is only the md5
        // of the order number; a WeChat Pay app sign is computed over the payment fields with the
        // merchant key, so only the shape of the answer matches.
        return ok(o("order_num", o.num, "balance", yuan(a.money), "type", 2,
                "payment", o("appid", "wx_stand_in", "partnerid", "0000000000", "prepayid", "wx" + o.num, "package", "Sign=WXPay",
                        "noncestr", State.token(), "timestamp", now(), "sign", MallServer.md5(o.num))));
    }

    private Ok callback(Req r) {
        Order o = st.order(r.s("order_num"), r.user);
        if (o.status == 0) throw new Fail(400, "订单未支付");
        if (o.status == 7) throw new Fail(400, "订单已失效");
        JsonObject goods = o.goods == null
                ? o("image", st.img("bill_vip"), "title", "开通会员", "realname", r.user.nickname, "address", "", "pay_type", o.payType, "pay_time", o.payTime)
                : o("image", st.img("goods_" + o.goods.id), "title", o.goods.title, "realname", o.address.get("realname"),
                "address", o.address.get("region_path_name").getAsString().replace(",", " ") + " " + o.address.get("address").getAsString(),
                "pay_type", o.payType, "pay_time", o.payTime);
        return ok("支付成功", o("message", o.goods == null ? "会员已开通" : "支付成功，我们会尽快为您发货", "goods", goods));
    }

    private Ok waitPay(Req r) {
        Order o = st.order(r.s("order_num"), r.user);
        if (o.status != 0 || o.goods == null) throw new Fail(400, "订单状态已变更");
        JsonObject d = settlementData(r.user, o.goods, o.skuId % 100, o.buyNum, o.address);
        d.addProperty("wait_pay_tips", "请在30分钟内完成支付");
        return ok(d);
    }

    private JsonObject orderRow(Order o) {
        return o("order_num", o.num, "image", st.img("goods_" + o.goods.id), "title", o.goods.title, "sku_names", o.skuNames,
                "price", yuan(o.price), "buy_num", o.buyNum, "pay_price", yuan(o.total), "logo", st.shopImg(o.goods),
                "name", o.goods.s("shop"), "order_status", o.status, "status_text", o.statusText(), "create_time", o.createTime);
    }

    private Ok orderList(Req r) {
        String status = r.s("status");
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders.values()) {
            o.ship();
            if (o.uid == r.user.id && o.goods != null && (status.equals("-1") || status.isEmpty() || status.equals("" + o.status))) list.add(o);
        }
        Collections.reverse(list);
        int page = Math.max(1, r.i("now_page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) out.add(orderRow(list.get(i)));
        return ok(o("page", page, "list", out));
    }

    private Ok orderDetail(Order o) {
        if (o.goods == null) throw new Fail(404, "订单不存在");
        JsonObject d = orderRow(o);
        d.addProperty("pay_type", o.payType);
        d.add("mall_logistics", MallServer.GSON.toJsonTree(o("logistics_time", o.shipTime, "realname", o.address.get("realname"),
                "mobile", o.address.get("mobile"), "region_names_path", o.address.get("region_path_name"),
                "address", o.address.get("address"), "logistics_num", o.logisticsNum)));
        d.add("mall_order_queue", o("expire_time", o.createTime + 1800));
        d.add("member_mall", o("logo", st.shopImg(o.goods), "name", o.goods.s("shop"), "telephone", "400-000-0000"));
        JsonArray steps = logisticsSteps(o);
        d.add("logistics_info", steps.size() == 0 ? null : steps.get(0));
        return ok(d);
    }

    private JsonArray logisticsSteps(Order o) {
        JsonArray out = new JsonArray();
        if (o.receiveTime > 0) out.add(step(o.receiveTime, "已签收，感谢使用"));
        if (o.shipTime > 0) {
            out.add(step(o.shipTime, "包裹已从" + o.goods.s("city") + "发出，运单号" + o.logisticsNum));
            out.add(step(o.shipTime, "商家已发货"));
        }
        return out;
    }

    private static JsonObject step(long time, String text) {
        return o("time", State.date(time, "yyyy-MM-dd HH:mm:ss"), "ftime", time, "context", text);
    }

    private Ok logistics(Order o) {
        if (o.goods == null) throw new Fail(404, "订单不存在");
        boolean shipped = o.shipTime > 0;
        // the logistics screen shows ftime as it comes; the order screen formats the seconds of logistics_info itself
        JsonArray steps = logisticsSteps(o);
        for (JsonElement e : steps) e.getAsJsonObject().add("ftime", e.getAsJsonObject().get("time"));
        return ok(o("goods_img", st.img("goods_" + o.goods.id), "goods_buy_num", o.buyNum, "order_num", o.num, "pay_time", o.payTime,
                "is_logistics", shipped ? 1 : 0, "logistics_num", o.logisticsNum, "kuaidi_name", shipped ? "顺丰速运" : "",
                "logistics_status", o.receiveTime > 0 ? "已签收" : shipped ? "运输中" : "待发货",
                "logistics_state", o.receiveTime > 0 ? 3 : shipped ? 0 : 1, "logistics_list", steps));
    }

    private Ok invalidOrder(Order o) {
        if (o.status != 0) throw new Fail(400, "订单状态已变更，无法取消");
        o.status = 7;
        if (o.goods != null) {
            JsonArray stock = o.goods.j.getAsJsonArray("stock");
            int index = o.skuId % 100;
            stock.set(index, new com.google.gson.JsonPrimitive(stock.get(index).getAsInt() + o.buyNum));
        }
        return ok("订单已取消", null);
    }

    private long commission(Order o) {
        return o.goods.commission * o.buyNum;
    }

    /** Confirms receipt; the buyer's referee earns the order's commission. */
    private Ok tackOrder(Order o) {
        if (o.status != 3) throw new Fail(400, "订单尚未发货");
        o.status = 4;
        o.receiveTime = now();
        Account ref = st.accounts.get(st.accounts.get(o.uid).refereeId);
        if (ref != null) st.bill(ref, commission(o), 2, "推广佣金-" + o.goods.title, o.num, st.img("goods_" + o.goods.id));
        live.settle(o);
        return sync("确认收货成功", null);
    }

    /** Commission rows: own self-support orders and those of direct fans, by group (-1 or 0 all, 3 self-support) and status tab. */
    private Ok profit(Req r) {
        int group = r.i("group_id", 0), tab = r.i("status", 0);
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders.values()) {
            o.ship();
            if (o.goods == null || o.payTime == 0) continue;
            Account buyer = st.accounts.get(o.uid);
            if (buyer.refereeId != r.user.id) continue;
            if (group > 0 && group != 3) continue;
            int s = o.status == 7 ? 3 : o.status >= 4 ? 2 : 1;
            if (tab != 0 && tab != s) continue;
            list.add(o);
        }
        Collections.reverse(list);
        int page = Math.max(1, r.i("now_page", 1));
        JsonArray out = new JsonArray();
        String[] texts = {"", "已付款", "已结算", "已失效"}, colors = {"", "#ff6600", "#22aa55", "#999999"};
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            Order o = list.get(i);
            int s = o.status == 7 ? 3 : o.status >= 4 ? 2 : 1;
            out.add(o("mall_name", "自营", "status_text", texts[s], "background", colors[s], "remark", "粉丝" + st.accounts.get(o.uid).nickname + "的订单",
                    "profit_money", yuan(commission(o)), "item_img", st.img("goods_" + o.goods.id), "order_type_name", "粉丝订单",
                    "item_title", o.goods.title, "pay_price", yuan(o.total), "price", yuan(o.price * o.buyNum), "pay_time", o.payTime, "order_num", o.num));
        }
        return ok(o("page", page, "list", out, "question", o("text", "订单收益说明", "url", st.base + "page/profit")));
    }

    // ---------------------------------------------------------------- fans, vip, store

    private List<Account> fans(Account a, int group) {
        List<Account> out = new ArrayList<>();
        for (Account f : st.accounts.values()) {
            Account ref = st.accounts.get(f.refereeId);
            boolean direct = f.refereeId == a.id, indirect = ref != null && ref.refereeId == a.id;
            if ((group != 2 && direct) || (group != 1 && indirect)) out.add(f);
        }
        return out;
    }

    private Ok fansGroup(Account a) {
        return ok(Arrays.asList(o("group_id", 0, "name", "全部粉丝", "group_total", fans(a, 0).size()),
                o("group_id", 1, "name", "直属粉丝", "group_total", fans(a, 1).size()),
                o("group_id", 2, "name", "间接粉丝", "group_total", fans(a, 2).size())));
    }

    private Ok fansList(Req r) {
        String kw = r.s("keyword");
        try {
            kw = java.net.URLDecoder.decode(kw, "UTF-8");
        } catch (Exception ignored) {
        }
        List<Account> list = new ArrayList<>();
        for (Account f : fans(r.user, r.i("group_id", 0)))
            if (kw.isEmpty() || f.nickname.contains(kw) || (f.mobile != null && f.mobile.contains(kw))) list.add(f);
        int page = Math.max(1, r.i("now_page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            Account f = list.get(i);
            out.add(o("member_oauth_info", o("avatar_url", st.img("avatar_" + f.id), "nickname", f.nickname),
                    "create_time", f.createTime, "source", f.refereeId == r.user.id ? "直属粉丝" : "间接粉丝"));
        }
        return ok(o("search_txt", "搜索粉丝昵称或手机号", "page", page, "list", out));
    }

    private Ok vip(Account a) {
        JsonObject v = st.data.getAsJsonObject("vip");
        JsonObject goodsLink = menu(v.get("goods_link"));
        long fee = State.cents(goodsLink.getAsJsonObject("link").get("total_fee").getAsString());
        return ok(o("member_oauth_info", o("nickname", a.nickname, "avatar_url", st.img("avatar_" + a.id), "expire_time", a.vipExpire),
                "inform", v.get("inform"), "background", st.img("vip_bg"), "vip_bg", st.img("vip_card"), "button_img", st.img("vip_button"),
                "wx_name", "quadelia_kefu", "activity_tips", "", "type", 1, "goods_link", goodsLink,
                "explain", o("name", "会员说明", "image", st.img("vip_explain"), "type", 1, "link", o("apply_name", "vip")),
                "apply_link", menus("vip_menus"), "pay_type", payTypes(a.money, fee),
                "task_list", o("is_show", !a.vip(), "subtitle", "完成任务免费开通", "remark", "邀请好友注册即计入进度", "task_list", tasks(a))));
    }

    /** The task of an unpaid member: invite friends; progress is the number of accounts it referred. */
    private JsonArray tasks(Account a) {
        int fans = 0;
        for (Account b : st.accounts.values()) if (b.refereeId == a.id) fans++;
        JsonArray out = new JsonArray();
        out.add(o("title", "邀请3位好友", "sub_title", new String[]{"好友通过您的邀请码注册"}, "finish_number", Math.min(fans, 3),
                "finish_total", 3, "finish_ratio", Math.min(fans, 3) * 100 / 3, "remark", "",
                "apply_link", o("name", "去邀请", "type", 1, "link", o("apply_name", "poster"))));
        return out;
    }

    private Ok activate(Req r) {
        long fee = State.cents(st.data.getAsJsonObject("vip").getAsJsonObject("goods_link").getAsJsonObject("link").get("total_fee").getAsString());
        if (State.cents(r.s("total_fee")) != fee) throw new Fail(400, "金额有误");
        if (r.s("pay_type").equals("1") && r.user.money < fee) throw new Fail(400, "余额不足");
        Order o = st.new Order();
        o.num = "V" + State.date(now(), "yyyyMMddHHmmss") + String.format("%04d", st.orders.size() + 1);
        o.uid = r.user.id;
        o.total = fee;
        st.orders.put(o.num, o);
        return pay(r.user, o, r.s("pay_type"));
    }

    private Ok store(Req r) {
        if (r.s("name").isEmpty()) throw new Fail(400, "请填写店铺名称");
        if (r.s("classify_id").isEmpty()) throw new Fail(400, "请选择主营类目");
        if (r.user.storeName != null) throw new Fail(400, "您已开通店铺");
        r.user.storeName = r.s("name");
        return sync("开店成功", o("mall_url", st.base + "store/" + r.user.id,
                "miniapp_url", o("url_path", "pages/store/index?id=" + r.user.id, "appid", "wx_stand_in")));
    }
}
