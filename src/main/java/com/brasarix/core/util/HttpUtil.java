package com.brasarix.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtil {

	/**
	 * HTTP GET of the url with the map's entries as request headers; the body is read as UTF-8.
	 * A failed request, an error status included, throws IOException.
	 */
	public static String GET_API(String url, Map<String,String> headers) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setRequestMethod("GET");
			// headers must not be null; pass an empty map for none.
			for (Map.Entry<String,String> header : headers.entrySet()) {
				con.setRequestProperty(header.getKey(), header.getValue());
			}
			// An error status makes this throw instead of returning the error body.
			InputStream is = con.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = is.read(buffer)) > -1) {
				body.write(buffer, 0, count);
			}
			is.close();
			// The body is read as UTF-8 whatever charset the response declares.
			return new String(body.toByteArray(), "UTF-8");
		} finally {
			// Runs on every exit, a failed read included.
			con.disconnect();
		}
	}
}
