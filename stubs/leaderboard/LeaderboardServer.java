// Stands in for the game's leaderboard server, the four calls of core.sdk.leaderboard.services.UserService:
// users and their scores per leaderboard name kept in memory, served over HTTP on loopback.
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import core.classes.Util;
import core.sdk.leaderboard.data.DataLeaderboard;
import core.sdk.leaderboard.data.DataUser;
import core.sdk.leaderboard.data.ResponseDataLeaderboard;
import core.sdk.leaderboard.data.ResponseDataUser;
import core.sdk.leaderboard.data.User;
import core.sdk.leaderboard.data.UserLeaderboard;

public class LeaderboardServer {

    public static final String BASE = "/api/v1/gamesdk";

    private final HttpServer server;
    private final Map<String, String> names = new HashMap<>();
    /**
     * Users and scores live only in these maps, so they are lost when the process stops; each
     * board maps token to score, and a LinkedHashMap keeps arrival order, which the stable sort in
     * ranking keeps for equal scores.
     */
    private final Map<String, Map<String, Double>> boards = new HashMap<>();

    private LeaderboardServer(int port) throws IOException {
        // Bound to loopback, so only programs on this machine can reach it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // No executor is set, so HttpServer handles requests one at a time on its own thread,
        // which is why the plain HashMaps are shared without locks.
        server.createContext(BASE, this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port). */
    public static LeaderboardServer start(int port) throws IOException {
        return new LeaderboardServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            String token = query.get("token");
            if (path.equals("/user")) {
                token = UUID.randomUUID().toString();
                // Any request to /user makes a new guest with no check: the first is guest_1, the
                // next guest_2.
                names.put(token, "guest_" + (names.size() + 1));
                answer = answer(user(token, null, List.of(token)));
            } else if (!path.matches("/user/edit|/user/score|/leaderboard")) {
                code = 404;
                answer = "not found";
            } else if (!names.containsKey(token)) {
                code = 404;
                answer = "unknown token";
            } else if (path.equals("/user/edit")) {
                names.put(token, need(query, "name"));
                answer = answer(user(token, null, List.of(token)));
            } else {
                String board = need(query, "leaderboard");
                if (path.equals("/user/score")) {
                    double score = Double.parseDouble(need(query, "score"));
                    // A new score replaces the caller's old one even when it is lower.
                    boards.computeIfAbsent(board, k -> new LinkedHashMap<>()).put(token, score);
                    answer = answer(user(token, board, ranking(board, token)));
                } else {
                    answer = leaderboard(token, board);
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = "bad request";
        }
        String json = answer instanceof String
                ? String.format("{\"status\":%d,\"message\":\"%s\"}", code, answer)
                : Util.getJsonConfig().toJson(answer);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The game sends names unencoded: the server reads such bytes as ISO-8859-1 chars, made UTF-8 here. */
    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        raw = raw == null ? "" : new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String need(Map<String, String> query, String name) {
        return Objects.requireNonNull(query.get(name), name);
    }

    /** Tokens on the board by score, highest first; the caller, if it has no score there yet, last with 0. */
    private List<String> ranking(String board, String caller) {
        Map<String, Double> scores = boards.getOrDefault(board, Map.of());
        List<String> ranking = new ArrayList<>(scores.keySet());
        if (!scores.containsKey(caller)) {
            ranking.add(caller);
        }
        ranking.sort(Comparator.comparingDouble(t -> -scores.getOrDefault(t, 0d)));
        return ranking;
    }

    /** An entry of the ranking; its rank is 0-based, as the game adds 1 to show it. */
    private User user(String token, String board, List<String> ranking) {
        User user = new User();
        user.rank = ranking.indexOf(token);
        user.name = names.get(token);
        user.token = token;
        user.score = boards.getOrDefault(board, Map.of()).getOrDefault(token, 0d);
        return user;
    }

    private ResponseDataUser answer(User user) {
        ResponseDataUser response = new ResponseDataUser();
        response.status = 200;
        response.data = new DataUser();
        response.data.user = user;
        return response;
    }

    private ResponseDataLeaderboard leaderboard(String token, String board) {
        List<String> ranking = ranking(board, token);
        DataLeaderboard data = new DataLeaderboard();
        for (String t : ranking) {
            // only the caller's own entry carries its token: the game finds itself around by that
            User user = user(t, board, ranking);
            if (!t.equals(token)) {
                user.token = null;
            }
            data.leaderboard.add(new UserLeaderboard(user));
        }
        int own = ranking.indexOf(token);
        data.leaderboardAroundMe.addAll(
                data.leaderboard.subList(Math.max(0, own - 2), Math.min(ranking.size(), own + 3)));
        data.user = user(token, board, ranking);
        data.user.isCurrentUser = true;
        ResponseDataLeaderboard response = new ResponseDataLeaderboard();
        response.status = 200;
        response.data = data;
        return response;
    }
}
