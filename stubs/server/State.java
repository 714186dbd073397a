/*
 * Holds one server's users, orders and money records in plain maps and lists, none of them
 * synchronized except the QR text and upload maps. The constructor reads the goods and seed
 * accounts from shop.json and sets nextId to one past the highest seeded account id. login maps a
 * fresh random base-36 token to an account, which byToken later resolves. sms stores a four-digit
 * code per mobile that checkSms removes once it matches. bill appends a numbered record and adds
 * its signed amount to the balance. order checks that the order belongs to the caller, then lets
 * ship move a paid order to status 3 once SHIP_SECONDS have passed since payTime, so the status
 * changes only when the order is read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's state (in memory, per server): accounts with tokens, addresses, bank cards, orders,
 * money movements, live rooms; the goods catalogue and the regions are loaded from server/data (made up).
 * Money is kept in cents.
 */
class State {

    static final SecureRandom RANDOM = new SecureRandom();
    /** Seconds after payment at which a paid order ships (setting quadelia.server.shipSeconds). */
    static final long SHIP_SECONDS = Long.getLong("quadelia.server.shipSeconds", 10);

    final String base;
    final JsonObject data = MallServer.resource("shop.json").getAsJsonObject();
    final JsonArray regions = MallServer.resource("region.json").getAsJsonObject().getAsJsonArray("regions");
    final List<Goods> goods = new ArrayList<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, String> qrTexts = new java.util.concurrent.ConcurrentHashMap<>();
    /** Uploaded images (live covers) by path. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    int nextId = 1;

    State(String base) {
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("goods")) goods.add(new Goods(e.getAsJsonObject()));
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject j = e.getAsJsonObject();
            Account a = new Account(j.get("id").getAsInt(), j.get("nickname").getAsString());
            a.number = j.get("number").getAsString();
            a.mobile = j.get("mobile").getAsString();
            a.money = cents(j.get("money").getAsString());
            a.refereeId = j.has("referee") ? j.get("referee").getAsInt() : 0;
            if (j.has("vip")) a.vipExpire = now() + 365L * 86400;
            accounts.put(a.id, a);
            nextId = Math.max(nextId, a.id + 1);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long cents(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, java.math.RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new MallServer.Fail(400, "金额格式错误");
        }
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    static String token() {
        return new BigDecimal(new java.math.BigInteger(128, RANDOM)).toBigInteger().toString(36);
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    String shopImg(Goods g) {
        return img("shop_" + MallServer.md5(g.s("shop")).substring(0, 8));
    }

    /** A URL of a QR image that holds text. */
    String qr(String text) {
        String key = MallServer.md5(text).substring(0, 16);
        qrTexts.put(key, text);
        return base + "qr/" + key + ".png";
    }

    Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) if (mobile.equals(a.mobile)) return a;
        return null;
    }

    Account byNumber(String number) {
        for (Account a : accounts.values()) if (number.equalsIgnoreCase(a.number)) return a;
        return null;
    }

    Goods goods(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        throw new MallServer.Fail(404, "商品不存在");
    }

    String login(Account a) {
        String t = token();
        tokens.put(t, a);
        return t;
    }

    /** Issues a 4-digit code for a phone and prints it to the log. */
    void sms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new MallServer.Fail(400, "手机号格式错误");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code);
    }

    void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new MallServer.Fail(400, "验证码错误");
        smsCodes.remove(mobile);
    }

    Bill bill(Account a, long amount, int type, String title, String orderNum, String image) {
        Bill b = new Bill();
        b.id = bills.size() + 1;
        b.uid = a.id;
        b.amount = amount;
        b.type = type;
        b.title = title;
        b.orderNum = orderNum;
        b.image = image;
        b.time = now();
        bills.add(b);
        a.money += amount;
        return b;
    }

    /** Brings a paid order to "shipped" once its shipping time has come. */
    Order order(String num, Account a) {
        Order o = orders.get(num);
        if (o == null || o.uid != a.id) throw new MallServer.Fail(404, "订单不存在");
        o.ship();
        return o;
    }

    static final class Account {
        final int id;
        String nickname, number, mobile, openid, realname, idCard, liveSig, storeName;
        /** The holder read from the face side of the user's ID card photo. */
        String cardName, cardNumber;
        long money, createTime = now(), vipExpire;
        int refereeId, sex, defaultAddress;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final java.util.Set<Integer> follows = new java.util.LinkedHashSet<>();
        final java.util.Set<Integer> readNotices = new java.util.HashSet<>();

        Account(int id, String nickname) {
            this.id = id;
            this.nickname = nickname;
            liveSig = token();
        }

        boolean vip() {
            return vipExpire > now();
        }
    }

    /** A catalogue item; the list-item JSON is derived from the short record of the data file. */
    final class Goods {
        final JsonObject j;
        final String id, title;
        final int type, cid;
        final long price, coupon, commission;
        final int sales;

        Goods(JsonObject j) {
            this.j = j;
            id = j.get("id").getAsString();
            title = j.get("title").getAsString();
            type = j.get("type").getAsInt();
            cid = j.get("cid").getAsInt();
            price = cents(j.get("price").getAsString());
            coupon = j.has("coupon") ? cents(j.get("coupon").getAsString()) : 0;
            sales = j.get("sales").getAsInt();
            commission = new BigDecimal(j.get("rate").getAsString()).multiply(BigDecimal.valueOf(price - coupon)).longValue();
        }

        long finalPrice() {
            return price - coupon;
        }

        String s(String key) {
            return j.has(key) ? j.get(key).getAsString() : "";
        }

        JsonObject item() {
            String[] names = {"淘宝", "天猫", "拼多多", "自营"};
            String pict = img("goods_" + id);
            long end = now() / 86400 * 86400 + 7 * 86400;
            JsonObject o = MallServer.o("tao_id", id, "title", title, "tao_title", title, "user_type", type,
                    "size", yuan(price), "quanhou_jiage", yuan(finalPrice()), "coupon_info_money", yuan(coupon),
                    "coupon_info", coupon > 0 ? "满" + yuan(price) + "元减" + yuan(coupon) + "元" : "",
                    "coupon_start_time", date(end - 14 * 86400, "yyyy-MM-dd"), "coupon_end_time", date(end, "yyyy-MM-dd"),
                    "volume", "" + sales, "volume_suffix", "人已购", "tkfee3", yuan(commission),
                    "predict_money", yuan(commission), "predict_text", "预估收益", "member_reward", yuan(commission),
                    "lowest_member_reward", yuan(commission / 2), "shop_title", s("shop"), "shopIcon", shopImg(this),
                    "pict_url", pict, "small_images", pict + "|" + img("goods_" + id + "_2") + "|" + img("goods_" + id + "_3"),
                    "zhibo_url", "", "type_name", names[type], "user_type_logo", img("logo_" + type),
                    "jianjie", s("intro"), "category_name", s("category"), "create_time", 0);
            return o;
        }

        /** The spec groups of a self-support item: [["颜色","红","蓝"],["尺码","S","M"]]. */
        JsonArray spec() {
            return j.has("spec") ? j.getAsJsonArray("spec") : new JsonArray();
        }

        /** SKU combinations in row-major order of the spec groups; attr id of group g value v is (g+1)*10+v+1. */
        List<String> skuAttrs() {
            List<String> out = new ArrayList<>();
            out.add("");
            JsonArray spec = spec();
            for (int g = 0; g < spec.size(); g++) {
                List<String> next = new ArrayList<>();
                for (String prefix : out)
                    for (int v = 1; v < spec.get(g).getAsJsonArray().size(); v++)
                        next.add(prefix + (prefix.isEmpty() ? "" : ",") + ((g + 1) * 10 + v));
                out = next;
            }
            return out;
        }

        int[] stock() {
            JsonArray a = j.getAsJsonArray("stock");
            int[] s = new int[a.size()];
            for (int i = 0; i < s.length; i++) s[i] = a.get(i).getAsInt();
            return s;
        }

        String attrName(String attr) {
            int id = Integer.parseInt(attr);
            return spec().get(id / 10 - 1).getAsJsonArray().get(id % 10).getAsString();
        }

        int skuId(int index) {
            return Integer.parseInt(id) * 100 + index;
        }
    }

    final class Order {
        String num, skuNames;
        int uid, skuId, buyNum, status, payType, room;
        Goods goods;
        long price, total, createTime = now(), payTime, shipTime, receiveTime;
        JsonObject address;
        String logisticsNum = "";

        /** 0 待付款, 2 已付款, 3 待收货, 4 待评价, 7 已失效 */
        void ship() {
            if (status == 2 && now() >= payTime + SHIP_SECONDS) {
                status = 3;
                shipTime = payTime + SHIP_SECONDS;
                logisticsNum = "SF" + num.substring(num.length() - 10);
            }
        }

        String statusText() {
            switch (status) {
                case 0: return "待付款";
                case 2: return "已付款";
                case 3: return "待收货";
                case 4: return "待评价";
                case 6: return "已完成";
                default: return "已失效";
            }
        }
    }

    static final class Bill {
        int id, uid, type, status = 1;
        long amount, time, fee;
        String title, orderNum, image, cardNo = "";
        boolean cash;
    }
}
