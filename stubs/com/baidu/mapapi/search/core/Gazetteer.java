// Own helper of the map stand-ins (not part of the maps SDK): the place list they search, read
// from places.txt next to this class, and the main-thread delivery of their results.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Gazetteer {

	public static final class Place {
		public final String city;
		public final String district;
		public final String name;
		public final LatLng location;

		Place(String[] f) {
			city = f[0];
			district = f[1];
			name = f[2];
			location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
		}

		/** True when the city is empty or names this place's city, with or without "市". */
		public boolean inCity(String wanted) {
			String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
			return wanted == null || wanted.length() == 0 || wanted.startsWith(c) || c.startsWith(wanted);
		}
	}

	private static List<Place> places;

	public static synchronized List<Place> places() {
		if (places == null) {
			List<Place> list = new ArrayList<Place>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					Gazetteer.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					if (line.length() > 0 && !line.startsWith("#")) {
						list.add(new Place(line.split("\t")));
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("places.txt unreadable", e);
			}
			places = list;
		}
		return places;
	}

	/** Distance in km on the sphere. */
	public static double distance(LatLng a, LatLng b) {
		double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
				* Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	/** Runs the delivery on the main thread after the current message, as the SDK calls back. */
	public static void post(Runnable delivery) {
		new Handler(Looper.getMainLooper()).post(delivery);
	}
}
