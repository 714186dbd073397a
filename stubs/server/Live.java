package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.MallServer.Fail;
import server.MallServer.Ok;
import server.MallServer.Req;
import server.State.Account;
import server.State.Goods;
import server.State.Order;

import static server.MallServer.o;
import static server.MallServer.ok;
import static server.State.now;
import static server.State.yuan;

/**
 * Stand-in for the live API (Host api.example) and its room chat (paths im/..., used by IMMessageMgr).
 * A room is keyed by its anchor's member id, which the app also uses as the room's live_id.
 * Room status: 0 created, 1 live, 2 ended, 3 replay. The rooms of the data file (live_rooms: anchor's account id, title,
 * cover image name, city, self-support goods) are live from the start, under the same rules.
 */
class Live {

    static final int PAGE = 10;

    private final State st;
    final Chat chat = new Chat();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> goodsByAnchor = new HashMap<>();

    Live(State st) {
        this.st = st;
        for (JsonElement e : st.data.getAsJsonArray("live_rooms")) {
            JsonObject j = e.getAsJsonObject();
            Room room = new Room();
            room.anchor = j.get("anchor").getAsInt();
            room.title = j.get("title").getAsString();
            room.cover = st.img(j.get("cover").getAsString());
            room.region = j.get("city").getAsString();
            room.status = 1;
            room.startTime = room.createTime;
            room.group = "room_" + room.anchor + "_" + room.createTime;
            chat.open(room.group, room.anchor);
            rooms.put(room.anchor, room);
            Set<String> goods = goodsByAnchor.computeIfAbsent(room.anchor, k -> new LinkedHashSet<>());
            for (JsonElement g : j.getAsJsonArray("goods")) goods.add(g.getAsString());
        }
    }

    final class Room {
        int anchor, status, likeCount, orderCount, viewCount;
        String title, cover, group, region;
        double lng, lat;
        long createTime = now(), startTime, endTime, orderSum, commSum;
    }

    Ok handle(Req r) {
        switch (r.method + " " + r.path) {
            case "GET v1/loginLive": {
                Account a = r.need();
                return ok(o("user_cache", o("id", a.id, "nickname", a.nickname, "avatar_url", st.img("avatar_" + a.id)), "tencent_sig", a.liveSig));
            }
            case "GET v1/getPosition": return position(r);
            case "POST v1/createdLive": return create(r);
            case "GET v1/startLive": return start(r);
            case "POST v1/getLiveInfo": return ok(info(room(r.s("live_id")), r.user));
            case "GET v1/getFollowLiveList": {
                List<Room> list = new ArrayList<>();
                for (int id : r.need().follows) if (rooms.containsKey(id)) list.add(rooms.get(id));
                return ok(o("live_list", page(list, r), "host_info", null));
            }
            case "GET v1/getLiveList": return list(r);
            case "POST v1/liveLike": return like(r);
            case "GET v1/finishLive": return finish(r);
            case "GET v1/income": {
                Account a = r.need();
                long total = 0;
                for (State.Bill b : st.bills) if (b.uid == a.id && b.type == 3) total += b.amount;
                return ok(o("balance", yuan(a.money), "history_total", o("history_income", yuan(total), "bill_type_ids", "3",
                        "bill_type_group", 1, "bill_type_title", "直播收益")));
            }
            case "POST v1/poster": return ok(o("poster_path", st.qr(st.base + "live/" + room(r.s("live_id")).anchor), "original_id", "gh_000000000000"));
            case "GET v1/liveGoods": {
                r.need();
                List<Goods> mall = new ArrayList<>();
                for (Goods g : st.goods) if (g.type == 3) mall.add(g);
                int page = Math.max(1, r.i("now_page", 1));
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * PAGE; i < Math.min(mall.size(), page * PAGE); i++) {
                    Goods g = mall.get(i);
                    out.add(o("id", Integer.parseInt(g.id), "thumb_image", st.img("goods_" + g.id), "title", g.title, "price", yuan(g.finalPrice()),
                            "logo", st.shopImg(g), "name", g.s("shop"), "sales_num", g.sales));
                }
                return ok(o("page", page, "list", out));
            }
            case "POST v1/liveGoods": return addGoods(r);
            case "GET v1/liveGoodsList": return goodsList(r);
            default: throw new Fail(404, "接口不存在：" + r.method + " " + r.path);
        }
    }

    private Room room(String liveId) {
        try {
            Room room = rooms.get(Integer.parseInt(liveId));
            if (room != null) return room;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(404, "直播间不存在");
    }

    /** The nearest city (level 1) of the region data. */
    private JsonObject nearest(double lng, double lat) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : st.regions) {
            JsonObject j = e.getAsJsonObject();
            if (!j.has("lng")) continue;
            double d = Math.pow(j.get("lng").getAsDouble() - lng, 2) + Math.pow(j.get("lat").getAsDouble() - lat, 2);
            if (d < bestD) {
                bestD = d;
                best = j;
            }
        }
        return best;
    }

    private Ok position(Req r) {
        double lng, lat;
        try {
            lng = Double.parseDouble(r.s("lng"));
            lat = Double.parseDouble(r.s("lat"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "定位参数错误");
        }
        JsonObject city = nearest(lng, lat);
        return ok(o("city_name", city.get("short_name"), "region_id", city.get("id"), "local", o("lng", lng, "lat", lat)));
    }

    private Ok create(Req r) {
        Account a = r.need();
        if (!a.vip()) throw new Fail(400, "开通会员后才能直播");
        if (r.s("title").isEmpty()) throw new Fail(400, "请填写直播标题");
        String cover = r.s("front_cover");
        if (!cover.startsWith("data:image/")) throw new Fail(400, "请上传直播封面");
        Room old = rooms.get(a.id);
        if (old != null && old.group != null) chat.destroy(old.group);
        Room room = new Room();
        room.anchor = a.id;
        room.title = r.s("title");
        room.cover = st.base + "img/cover_" + a.id + "_" + now() + ".png";
        try {
            st.uploads.put(room.cover.substring(st.base.length()), Base64.getDecoder().decode(cover.substring(cover.indexOf(',') + 1).trim()));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "直播封面格式错误");
        }
        try {
            room.lng = Double.parseDouble(r.s("lng"));
            room.lat = Double.parseDouble(r.s("lat"));
            room.region = nearest(room.lng, room.lat).get("short_name").getAsString();
        } catch (NumberFormatException e) {
            room.region = "";
        }
        rooms.remove(a.id);
        rooms.put(a.id, room);
        return ok(o("live_id", "" + a.id, "push_url", st.base + "live/push/" + a.id));
    }

    private Ok start(Req r) {
        Account a = r.need();
        Room room = room(r.s("live_id"));
        if (room.anchor != a.id) throw new Fail(400, "不是您的直播间");
        if (room.status == 0) {
            room.status = 1;
            room.startTime = now();
            room.group = "room_" + a.id + "_" + room.createTime;
            chat.open(room.group, a.id);
        }
        return ok(o("im_room", room.group, "live_id", "" + a.id));
    }

    private JsonObject row(Room room) {
        Account a = st.accounts.get(room.anchor);
        return o("live_id", room.anchor, "member_id", room.anchor, "front_cover", room.cover, "avatar_url", st.img("avatar_" + a.id),
                "nickname", a.nickname, "title", room.title, "live_status", room.status, "view_count", room.viewCount,
                "region_name", room.region, "create_time", room.createTime);
    }

    private JsonArray page(List<Room> list, Req r) {
        int page = Math.max(1, r.i("pages", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) out.add(row(list.get(i)));
        return out;
    }

    private Ok list(Req r) {
        String host = r.s("host_id");
        List<Room> list = new ArrayList<>();
        for (Room room : rooms.values())
            if (host.isEmpty() ? room.status == 1 || room.status == 3 : ("" + room.anchor).equals(host)) list.add(0, room);
        JsonObject hostInfo = null;
        if (!host.isEmpty()) {
            int focus = 0, fans = 0;
            Account h = null;
            try {
                h = st.accounts.get(Integer.parseInt(host));
            } catch (NumberFormatException ignored) {
            }
            if (h != null) {
                focus = h.follows.size();
                for (Account a : st.accounts.values()) if (a.follows.contains(h.id)) fans++;
            }
            hostInfo = o("focus_sum", focus, "fans_sum", fans);
        }
        return ok(o("live_list", page(list, r), "host_info", hostInfo));
    }

    private JsonObject info(Room room, Account viewer) {
        JsonObject j = row(room);
        j.addProperty("pull_url", st.base + "live/pull/" + room.anchor + ".flv");
        j.addProperty("play_url", room.status == 3 ? st.base + "live/replay/" + room.anchor + ".mp4" : "");
        j.addProperty("follow_status", viewer != null && viewer.follows.contains(room.anchor) ? 1 : 0);
        j.addProperty("im_room", room.group);
        j.addProperty("end_time", room.endTime);
        j.addProperty("like_count", room.likeCount);
        j.addProperty("order_count", room.orderCount);
        j.addProperty("order_sum", yuan(room.orderSum));
        j.addProperty("comm_sum", yuan(room.commSum));
        j.add("msg_list", MallServer.GSON.toJsonTree(chat.history(room.group, 20)));
        Set<String> goods = goodsByAnchor.get(room.anchor);
        return o("live_info", j, "goods_total", goods == null ? 0 : goods.size());
    }

    private Ok like(Req r) {
        Account a = r.need();
        int host;
        try {
            host = Integer.parseInt(r.s("host_id"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "主播不存在");
        }
        if (!st.accounts.containsKey(host)) throw new Fail(400, "主播不存在");
        if (host == a.id) throw new Fail(400, "不能关注自己");
        if (r.s("type").equals("1")) {
            if (a.follows.add(host)) {
                Room room = rooms.get(host);
                if (room != null && room.status == 1) room.likeCount++;
            }
            return ok("关注成功", null);
        }
        a.follows.remove(host);
        return ok("已取消关注", null);
    }

    private Ok finish(Req r) {
        Account a = r.need();
        Room room = room(r.s("live_id"));
        if (room.anchor == a.id && room.status <= 1) {
            room.status = r.s("is_playback").equals("1") ? 3 : 2;
            room.endTime = now();
            if (room.startTime == 0) room.startTime = room.endTime;
            if (room.group != null) chat.destroy(room.group);
        }
        JsonObject j = info(room, a).getAsJsonObject("live_info");
        j.addProperty("create_time", room.startTime == 0 ? room.createTime : room.startTime);
        return ok(o("live_info", j));
    }

    private Ok addGoods(Req r) {
        Account a = r.need();
        Set<String> set = goodsByAnchor.computeIfAbsent(a.id, k -> new LinkedHashSet<>());
        String[] ids = MallServer.split(r.s("goods_ids"));
        if (ids.length == 0) throw new Fail(400, "请选择商品");
        for (String id : ids) {
            if (st.goods(id).type != 3) throw new Fail(400, "只能添加自营商品");
            set.add(id);
        }
        return ok("添加成功", o("live_room_alias", "alias_" + a.id));
    }

    private Ok goodsList(Req r) {
        int anchor;
        try {
            anchor = Integer.parseInt(r.s("live_room_id"));
        } catch (NumberFormatException e) {
            throw new Fail(404, "直播间不存在");
        }
        List<String> ids = new ArrayList<>(goodsByAnchor.getOrDefault(anchor, new LinkedHashSet<>()));
        int page = Math.max(1, r.i("now_page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(ids.size(), page * PAGE); i++) {
            Goods g = st.goods(ids.get(i));
            JsonObject item = g.item();
            item.addProperty("id", Integer.parseInt(g.id));
            item.addProperty("member_id", anchor);
            item.addProperty("anchor_reward", yuan(g.commission / 2));
            item.addProperty("is_anchor", r.s("is_anchor").equals("1") ? 1 : 0);
            item.addProperty("status", 1);
            item.addProperty("update_time", "");
            out.add(item);
        }
        return ok(o("page", page, "list", out));
    }

    /** A paid order of goods on sale in a live room counts for that room. */
    void attribute(Order o) {
        for (Room room : rooms.values()) {
            Set<String> goods = goodsByAnchor.get(room.anchor);
            if (room.status == 1 && goods != null && goods.contains(o.goods.id)) {
                o.room = room.anchor;
                room.orderCount++;
                room.orderSum += o.total;
                room.commSum += o.goods.commission / 2 * o.buyNum;
                return;
            }
        }
    }

    /** At receipt the room's anchor earns the live reward of the order. */
    void settle(Order o) {
        Account anchor = st.accounts.get(o.room);
        if (anchor != null) st.bill(anchor, o.goods.commission / 2 * o.buyNum, 3, "直播收益-" + o.goods.title, o.num, st.img("goods_" + o.goods.id));
    }

    /**
     * The room chat: a group per live, messages in order with a sequence number, read by long poll;
     * a member does not get back its own messages. Type 1 (a user entered) is sent by the server at join.
     */
    final class Chat {
        private final Map<String, Group> groups = new HashMap<>();
        private volatile boolean closed;

        final class Group {
            final int owner;
            final List<Object[]> messages = new ArrayList<>();
            final Set<Integer> joined = new LinkedHashSet<>();
            boolean destroyed;

            Group(int owner) {
                this.owner = owner;
            }
        }

        synchronized void open(String id, int owner) {
            groups.put(id, new Group(owner));
        }

        synchronized void destroy(String id) {
            Group g = groups.get(id);
            if (g != null) g.destroyed = true;
            notifyAll();
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }

        synchronized List<String> history(String id, int max) {
            List<String> out = new ArrayList<>();
            Group g = id == null ? null : groups.get(id);
            if (g == null) return out;
            for (Object[] m : g.messages) if ((int) m[2] == -1) out.add((String) m[1]);
            return out.subList(Math.max(0, out.size() - max), out.size());
        }

        private void post(Group g, int from, JsonObject msg) {
            g.messages.add(new Object[]{from, msg.toString(), msg.get("type").getAsInt()});
            notifyAll();
        }

        Ok handle(Req r) {
            Account a;
            synchronized (st) {
                try {
                    a = st.accounts.get(Integer.parseInt(r.s("user_id")));
                } catch (NumberFormatException e) {
                    a = null;
                }
                if (a == null || !a.liveSig.equals(r.s("user_sig"))) throw new Fail(403, "聊天登录失败");
            }
            if (r.path.equals("im/login")) return ok(null);
            synchronized (this) {
                Group g = groups.get(r.s("group_id"));
                if (g == null) throw new Fail(404, "群不存在");
                switch (r.path) {
                    case "im/join": {
                        if (g.destroyed) throw new Fail(400, "直播已结束");
                        if (g.joined.add(a.id) && a.id != g.owner) {
                            Room room = rooms.get(g.owner);
                            if (room != null) room.viewCount++;
                            post(g, 0, o("type", 1, "content", o("data", o("nickname", a.nickname, "view_count", room == null ? 0 : room.viewCount))));
                        }
                        return ok(o("seq", g.messages.size()));
                    }
                    case "im/send": {
                        if (g.destroyed) throw new Fail(400, "直播已结束");
                        if (!g.joined.contains(a.id)) throw new Fail(400, "未加入群");
                        JsonObject msg;
                        try {
                            msg = new com.google.gson.JsonParser().parse(r.s("msg")).getAsJsonObject();
                            msg.get("type").getAsInt();
                        } catch (RuntimeException e) {
                            throw new Fail(400, "消息格式错误");
                        }
                        post(g, a.id, msg);
                        return ok(null);
                    }
                    case "im/poll": {
                        int seq = Math.max(0, r.i("seq", 0));
                        long until = System.currentTimeMillis() + 20000;
                        while (!closed && !g.destroyed && g.messages.size() <= seq && System.currentTimeMillis() < until) {
                            try {
                                wait(Math.max(1, until - System.currentTimeMillis()));
                            } catch (InterruptedException e) {
                                break;
                            }
                        }
                        List<String> out = new ArrayList<>();
                        for (int i = seq; i < g.messages.size(); i++)
                            if ((int) g.messages.get(i)[0] != a.id) out.add((String) g.messages.get(i)[1]);
                        return ok(o("seq", g.messages.size(), "messages", out, "destroyed", g.destroyed));
                    }
                    default:
                        throw new Fail(404, "接口不存在");
                }
            }
        }
    }
}
