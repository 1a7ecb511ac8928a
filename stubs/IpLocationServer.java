/*
 * Stand-in for the map service's IP location API, which these machines cannot reach.
 * Run from the project's root as: java stubs/IpLocationServer.java PORT
 * It serves GET /ws/location/v1/ip?ip=...&key=... on 127.0.0.1, looking the IP up in
 * stubs/ip-locations.txt (network/prefix, province and city, tab-separated).
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class IpLocationServer {

    public static void main(String[] args) throws Exception {
        List<String> table = Files.readAllLines(Paths.get("stubs", "ip-locations.txt"), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/ws/location/v1/ip", exchange -> {
            String ip = null;
            String query = exchange.getRequestURI().getQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                // Only ip is read, so the key parameter is ignored and every request is answered,
                // unlike the real service, which rejects a key that is not valid.
                if (param.startsWith("ip=")) {
                    ip = param.substring(3);
                }
            }
            byte[] body = locate(ip, table).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.out.println("IpLocationServer listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    static String locate(String ip, List<String> table) {
        long address = toLong(ip);
        if (address < 0) {
            return "{\"status\":2,\"message\":\"invalid ip\"}";
        }
        for (String line : table) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            String[] cols = line.split("\t");
            String[] network = cols[0].split("/");
            int prefix = Integer.parseInt(network[1]);
            long mask = prefix == 0 ? 0 : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            if ((address & mask) == (toLong(network[0]) & mask)) {
                return "{\"status\":0,\"message\":\"query ok\",\"result\":{\"ip\":\"" + ip
                        + "\",\"ad_info\":{\"province\":\"" + cols[1] + "\",\"city\":\"" + cols[2] + "\"}}}";
            }
        }
        return "{\"status\":1,\"message\":\"ip not found\"}";
    }

    /** The IPv4 address as a number, or -1 when the text is not one. */
    static long toLong(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return -1;
        }
        long value = 0;
        for (String part : ip.split("\\.")) {
            int octet = Integer.parseInt(part);
            if (octet > 255) {
                return -1;
            }
            value = value * 256 + octet;
        }
        return value;
    }
}
