/*
 * Converts LatLng points between coordinate systems using an ellipsoid given by a semi-major axis
 * and an eccentricity squared, plus iterative inverse offsets. toAmapLatLng passes a point through
 * an external routine when LandMask.isLand accepts it. toGcjLatLng runs gcjIterate, a two-pass
 * inversion of the formula in that method's comments, and for points in the taiwanRegion polygon
 * also applies transformCoordinate. decryptToWgs84 removes a scaled offset with transformLat and
 * transformLng, then hands the point to toAmapLatLng. DPoint instances come from obtain and are
 * handed back with recycle once their values are copied into a LatLng.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 坐标转换工具类
 */
public final class CoordinateConverter {
    /**
     * Eight polygon vertices in (latitude, longitude) order, tested with
     * MapCameraUtils.isInPolygon in toGcjLatLng.
     */
    public final static ArrayList<LatLng> taiwanRegion = new ArrayList<LatLng>(Arrays.asList(
            // 台湾地区范围
            new LatLng(23.379947, 119.757001),
            new LatLng(24.983296, 120.474496),
            new LatLng(25.518722, 121.359866),
            new LatLng(25.413290, 122.443582),
            new LatLng(24.862708, 122.288354),
            new LatLng(24.461292, 122.188319),
            new LatLng(21.584761, 120.968923),
            new LatLng(21.830837, 120.654445)
    ));

    /**
     * Used as a in transformCoordinate, where the two radii of curvature turn the series values
     * into degree shifts.
     */
    public final static double semiMajorAxis = 6378245.0;  /* 长半轴 */
    public final static double eccentricitySquared = 0.00669342162296594323;    // 偏心率平方

    /**
     * Works on coordinates already scaled by 1E5 in decryptToWgs84; there its result is subtracted
     * from the scaled longitude, while transformLng's result is subtracted from the latitude.
     */
    public static double transformLat(double l, double m) {
        return l / 18000.0 * Math.cos(m / 100000.0) + m / 9000.0 * Math.sin(l / 100000.0);
    }

    /**
     * Same shape as transformLat with sin and cos swapped.
     */
    public static double transformLng(double l, double m) {
        return l / 18000.0 * Math.sin(m / 100000.0) + m / 9000.0 * Math.cos(l / 100000.0);
    }

    /**
     * 坐标点在范围内时转换为高德坐标，否则原样返回
     *
     * @param pointFromGPS 需要转换的点
     */
    public static LatLng toAmapLatLng(Context context, final LatLng pointFromGPS) {
        // A null context yields null instead of the input point; the context is not read
        // otherwise.
        if (context == null) {
            return null;
        }
        // Points that LandMask rejects come back as the same instance, unconverted.
        if (!LandMask.isLand(pointFromGPS.latitude, pointFromGPS.longitude)) {
            return pointFromGPS;
        }
        DPoint dpoint = DPoint.obtain(pointFromGPS.longitude, pointFromGPS.latitude);

        // If the external conversion throws, dpoint still holds the input coordinates, and those
        // are returned.
        try {
            // Repeats the earlier check with the same latitude and longitude now held in the
            // DPoint, where x is longitude and y is latitude.
            if (LandMask.isLand(dpoint.y, dpoint.x)) {
                double[] doubles = com.autonavi.util.a.a(dpoint.x, dpoint.y);
                // The old pooled point is recycled before a new one is obtained for the converted
                // pair, whose first element is taken as longitude.
                dpoint.recycle();
                dpoint = DPoint.obtain(doubles[0], doubles[1]);
            }
        } catch (Throwable e) {
            // 转换失败时使用原坐标
        }
        // The third argument is LatLng's check flag, passed as false.
        LatLng retPoint = new LatLng(dpoint.y, dpoint.x, false);
        dpoint.recycle();
        return retPoint;
    }

    // 迭代的初始偏移
    private final static double xOffset = 0.006401062;
    /**
     * Starting offsets for gcjIterate; each pass replaces them with the offset it just measured.
     */
    private final static double yOffset = 0.0060424805;

    /**
     * 转换坐标点，台湾地区的点再做一次逆变换
     *
     * @param deep 需要转换的点坐标
     */
    public static LatLng toGcjLatLng(final LatLng deep) {
        // A null input comes back as null.
        if (deep == null) {
            return deep;
        }
        try {
            // Points accepted by LandMask get only the iterative inversion; others inside
            // taiwanRegion also get transformCoordinate; all remaining points are returned
            // unchanged.
            if (LandMask.isLand(deep.latitude, deep.longitude)) {
                DPoint deepFinal = gcjIterate(deep.longitude, deep.latitude);
                LatLng latLng = new LatLng(deepFinal.y, deepFinal.x, false);
                deepFinal.recycle();
                return latLng;
            }
            if (MapCameraUtils.isInPolygon(taiwanRegion, new LatLng(deep.latitude, deep.longitude))) {
                DPoint deepFinal = gcjIterate(deep.longitude, deep.latitude);
                // gcjIterate returns x as longitude and y as latitude, so the values are swapped
                // into transformCoordinate's (lat, lng) order.
                return transformCoordinate(deepFinal.y, deepFinal.x);
            }
        } catch (Throwable e) {
            // Any failure is printed and the input point is returned.
            e.printStackTrace();
        }

        return deep;
    }

    /**
     * 对范围内的点做逆向偏移后再转换
     *
     * @param wgs84Point 需要解密的点
     */
    public static LatLng decryptToWgs84(Context context, final LatLng wgs84Point) {
        try {
            if (LandMask.isLand(wgs84Point.latitude, wgs84Point.longitude)) {
                double lng = wgs84Point.longitude;
                double lat = wgs84Point.latitude;
                // Scaling by 1E5 gives units of 1e-5 degree, e.g. 120.5 becomes 12050000.
                lng = lng * 1E5;
                lat = lat * 1E5;

                // MAX is 36,000,000 units, which is 360 degrees. The long cast drops the fraction
                // before the remainder is taken, and the remainder keeps the input's sign, e.g.
                // 12050000.7 becomes 12050000.
                long MAX = (long) (360 * 1E5);
                lng = (long) lng % MAX;
                lat = (long) lat % MAX;

                // First estimate: subtract the offset evaluated at the scaled input, then truncate
                // toward zero with the int cast.
                double tmpLng = (int) (lng - transformLat(lng, lat));
                double tmpLat = (int) (lat - transformLng(lng, lat));

                // 第二次迭代，结果向远离零的方向取整
                double fixedLng = (int) (lng - transformLat(tmpLng, tmpLat) + (lng > 0 ? 1 : -1));
                // The latitude step uses the already corrected fixedLng, not tmpLng, so the
                // longitude fix feeds into it.
                double fixedLat = (int) (lat - transformLng(fixedLng, tmpLat) + (lat > 0 ? 1 : -1));

                // Dividing by 1E5 returns to degrees before the point goes through toAmapLatLng,
                // so a null context makes this method return null too.
                DPoint dPoint = DPoint.obtain(fixedLng / 1E5, fixedLat / 1E5);
                LatLng amapLatLng = toAmapLatLng(context, new LatLng(dPoint.y, dPoint.x, false));
                dPoint.recycle();
                return amapLatLng;
            } else {
                return wgs84Point;
            }
        } catch (Throwable e) {
            // 解密失败返回原来的坐标
            e.printStackTrace();
            // Any failure, a null input included, returns the input as given.
            return wgs84Point;
        }
    }

    /**
     * 精确到小数点后8位
     */
    public static double round8(double num) {
        // new BigDecimal(double) takes the exact binary value, so half-up rounding at eight places
        // acts on that value, not on its shortest decimal text.
        return new BigDecimal(num).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Inverts the forward formula shown in the loop comments by fixed-point iteration, for exactly
     * two passes. Each pass applies the formula to the input minus the current offset, then
     * corrects the estimate by the residual.
     */
    public static DPoint gcjIterate(double lng, double lat) {
        double lngOffset = xOffset;
        double latOffset = yOffset;
        DPoint deepPoint = null;
        for (int i = 0; i < 2; i++) {
            // x_pi = PI * 3000 / 180
            // z = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi);
            // theta = atan2(y, x) + 0.000003 * cos(x * x_pi);
            // gg_lng = z * cos(theta) + 0.0065;
            // gg_lat = z * sin(theta) + 0.006;
            deepPoint = DPoint.obtain();
            double xTemp = lng - lngOffset;
            double yTemp = lat - latOffset;
            DPoint deep = DPoint.obtain();
            // 3000 times the degrees-to-radians factor, which is the x_pi multiplier in the
            // formula above.
            double xRad = xTemp * 3000.0 * 0.017453292519943295;
            double yRad = 3000.0 * yTemp * 0.017453292519943295;
            double squareSum = yTemp * yTemp + xTemp * xTemp;
            deep.x = round8((Math.sqrt(squareSum) + Math.sin(yRad) * 2e-05) * Math.cos(Math.atan2(yTemp, xTemp) + Math.cos(xRad) * 3e-06) + 0.0065);
            deep.y = round8((Math.sqrt(squareSum) + Math.sin(yRad) * 2e-05) * Math.sin(Math.atan2(yTemp, xTemp) + Math.cos(xRad) * 3e-06) + 0.006);
            // Residual step: new estimate = current estimate + (target − forward(estimate)),
            // rounded to eight places.
            deepPoint.x = round8(xTemp + lng - deep.x);
            deepPoint.y = round8(lat + yTemp - deep.y);
            // Offset carried into the next pass.
            lngOffset = lng - deepPoint.x;
            latOffset = lat - deepPoint.y;
        }
        return deepPoint;
    }

    /**
     * 高德坐标系到 GPS坐标系
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public static LatLng transformCoordinate(double lat, double lng) {
        // Offsets from the reference point at 105 degrees longitude and 35 degrees latitude, on
        // which both series below are built.
        double l = lng - 105.0,
                m = lat - 35.0;

        // u1 to u4 build the latitude shift and x1 to x4 the longitude shift, each as a polynomial
        // plus three sine series.
        double u1 = -100 + 2.0 * l + 3.0 * m + 0.2 * m * m + 0.1 * l * m + 0.2 * Math.sqrt(Math.abs(l));
        double u2 = u1 + (2.0 * (20.0 * Math.sin(6.0 * l * Math.PI) + 20.0 * Math.sin(2.0 * l * Math.PI)) / 3.0);
        double u3 = u2 + (2.0 * (20.0 * Math.sin(m * Math.PI) + 40.0 * Math.sin(m / 3.0 * Math.PI)) / 3.0);
        double u4 = u3 + (2.0 * (160.0 * Math.sin(m / 12.0 * Math.PI) + 320 * Math.sin(m * Math.PI / 30.0)) / 3.0);

        double x1 = 300.0 + l + 2.0 * m + 0.1 * l * l + 0.1 * l * m + 0.1 * Math.sqrt(Math.abs(l));
        double x2 = x1 + (2.0 * (20.0 * Math.sin(6.0 * l * Math.PI) + 20.0 * Math.sin(2.0 * l * Math.PI)) / 3.0);
        double x3 = x2 + (2.0 * (20.0 * Math.sin(l * Math.PI) + 40.0 * Math.sin(l / 3.0 * Math.PI)) / 3.0);
        double x4 = x3 + (2.0 * (150.0 * Math.sin(l / 12.0 * Math.PI) + 300.0 * Math.sin(l / 30.0 * Math.PI)) / 3.0);

        double a = semiMajorAxis;
        double e = eccentricitySquared;
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - e * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // With e holding the eccentricity squared, a(1−e)/(1−e·sin²φ)^1.5 is the meridian radius,
        // which turns u4 into degrees of latitude; the next line uses a/sqrt(1−e·sin²φ)·cos φ for
        // longitude.
        double dLat = (u4 * 180.0) / (a * (1 - e) / (magic * sqrtMagic) * Math.PI);
        double dLng = (x4 * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);

        LatLng retPoint = new LatLng(lat + dLat, lng + dLng);
        // Reflects the shifted point about the input (2·input − shifted), which subtracts the
        // shift instead of adding it, e.g. input 120.0 shifted to 120.005 gives 119.995.
        double longi = lng * 2 - retPoint.longitude;
        double lati = lat * 2 - retPoint.latitude;
        return new LatLng(lati, longi);
    }
}
