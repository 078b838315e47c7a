/*
 * Computes sunrise and sunset for the day around a given time and position. It writes the results
 * into the fields state, riseTime and setTime instead of returning them, and each call overwrites
 * all three. The steps run from a day count through anomaly, solar longitude and transit to
 * declination and the hour-angle cosine, which decides whether the sun rises at all.
 */
package unnamed;

public final class SunTimeCalculator {
    public static SunTimeCalculator instance;

    public int state;
    public long riseTime;
    public long setTime;

    // state is 0 while the sun is up at the given time and 1 otherwise;
    // both times are -1 when the sun stays up or stays down the whole day
    public final void computeSunTimes(long time, double latitude, double longitude) {
        // The same offset and scale turn the transit-based results back into epoch milliseconds
        // below.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double firstTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double secondTerm = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstTerm;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondTerm + 1.796593063 + 3.141592653589793;
        double arcLongitude = -longitude / 360.0;
        // Rounding picks the whole day nearest the given time, so the results belong to that day.
        double transitBase = Math.round(daysSince2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transitWithAnomaly = Math.sin(anomaly) * 0.0053 + transitBase;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitWithAnomaly;
        double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(solarLongitude));
        double latitudeRad = 0.01745329238474369 * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(latitudeRad))
                / (Math.cos(declination) * Math.cos(latitudeRad));

        if (cosHourAngle >= 1.0) {
            this.state = 1;
            this.riseTime = -1L;
            this.setTime = -1L;
        } else if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.riseTime = -1L;
            this.setTime = -1L;
        } else {
            double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
            // Rise and set lie hourAngle days on either side of the transit; an hourAngle of 0.25
            // puts each one 21,600,000 ms from it.
            this.riseTime = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
            this.setTime = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
            // state is 0 only when time lies strictly between riseTime and setTime.
            if (this.riseTime < time && this.setTime > time) {
                this.state = 0;
            } else {
                this.state = 1;
            }
        }
    }

}
