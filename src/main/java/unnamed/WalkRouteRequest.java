package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walking-route request that builds query parameters and turns the JSON reply into a
 * WalkRouteResultV2.
 */
public final class WalkRouteRequest extends BaseRouteRequest {
    public WalkRouteRequest(Context context, RouteSearchV2.WalkRouteQuery query) {
        super(context, query);
    }

    @Override
    public final Object parseResponse(String str) throws AMapException {
        try {
            WalkRouteResultV2 walkRouteResultV2 = null;
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("route")) {
                walkRouteResultV2 = new WalkRouteResultV2();
                JSONObject optJSONObject = jSONObject.optJSONObject("route");
                walkRouteResultV2.setStartPos(MoneyFormatter.parsePoint("origin", optJSONObject));
                walkRouteResultV2.setTargetPos(MoneyFormatter.parsePoint("destination", optJSONObject));
                // With no "paths" key, no path list is set. A "paths" value that is not an array
                // gives an empty list.
                if (optJSONObject.has("paths")) {
                    ArrayList<WalkPath> paths = new ArrayList<>();
                    JSONArray optJSONArray = optJSONObject.optJSONArray("paths");
                    if (optJSONArray == null) {
                        walkRouteResultV2.setPaths(paths);
                    } else {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            WalkPath walkPath = new WalkPath();
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                            // Entries that are not objects are skipped and add no path.
                            if (optJSONObject2 != null) {
                                walkPath.setDistance(MoneyFormatter.parseFloat(MoneyFormatter.parseString("distance", optJSONObject2)));
                                JSONObject optJSONObject3 = optJSONObject2.optJSONObject("cost");
                                if (optJSONObject3 != null) {
                                    // Path duration is read as a long, while step duration below
                                    // is read as a float.
                                    walkPath.setDuration(MoneyFormatter.parseLong(MoneyFormatter.parseString("duration", optJSONObject3)));
                                }
                                // A path without "steps" is still kept, just with no steps set.
                                if (optJSONObject2.has("steps")) {
                                    JSONArray optJSONArray2 = optJSONObject2.optJSONArray("steps");
                                    ArrayList<WalkStep> steps = new ArrayList<>();
                                    if (optJSONArray2 == null) {
                                        // This continue also skips paths.add, so a path whose
                                        // "steps" is present but not an array is dropped from the
                                        // result.
                                        continue;
                                    }
                                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                        WalkStep walkStep = new WalkStep();
                                        JSONObject optJSONObject4 = optJSONArray2.optJSONObject(i2);
                                        if (optJSONObject4 != null) {
                                            walkStep.setInstruction(MoneyFormatter.parseString("instruction", optJSONObject4));
                                            walkStep.setOrientation(MoneyFormatter.parseString("orientation", optJSONObject4));
                                            walkStep.setRoad(MoneyFormatter.parseString("road_name", optJSONObject4));
                                            walkStep.setDistance(MoneyFormatter.parseFloat(MoneyFormatter.parseString("step_distance", optJSONObject4)));
                                            JSONObject optJSONObject5 = optJSONObject4.optJSONObject("cost");
                                            if (optJSONObject5 != null) {
                                                walkStep.setDuration(MoneyFormatter.parseFloat(MoneyFormatter.parseString("duration", optJSONObject5)));
                                            }
                                            optJSONObject5 = optJSONObject4.optJSONObject("navi");
                                            if (optJSONObject5 != null) {
                                                walkStep.setAction(MoneyFormatter.parseString("action", optJSONObject5));
                                                walkStep.setAssistantAction(MoneyFormatter.parseString("assistant_action", optJSONObject5));
                                                // The road type is read from the "walk_type" key
                                                // inside "navi".
                                                walkStep.setRoadType(MoneyFormatter.parseInt(MoneyFormatter.parseString("walk_type", optJSONObject5)));
                                            }
                                            walkStep.setPolyline(MoneyFormatter.parsePolyline("polyline", optJSONObject4));
                                            steps.add(walkStep);
                                        }
                                    }
                                    walkPath.setSteps(steps);
                                    MoneyFormatter.attachSteps(walkPath, steps);
                                }
                                paths.add(walkPath);
                            }
                        }
                        walkRouteResultV2.setPaths(paths);
                    }
                }
            }
            return walkRouteResultV2;
        } catch (JSONException e) {
            throw AppUtils2.toAMapException(e, "JSONHelper", "parseWalkRoute", "协议解析错误 - ProtocolException");
        }
    }

    @Override
    public final String getURL() {
        // The URL ends in "?" so buildParams output can be appended directly.
        return ServerConfig.getBaseUrl().concat("/direction/walking?");
    }

    @Override
    public final String buildParams() {
        // isIndoor is sent as 1 or 0. Both endpoints come from the query's from/to pair.
        return new StringBuilder().append("key=").append(ApiKeyProvider.getKey(this.context)).append("&origin=").append(CoordinateUtils.formatPoint(((RouteSearchV2.WalkRouteQuery) this.query).getFromAndTo().getFrom())).append("&destination=").append(CoordinateUtils.formatPoint(((RouteSearchV2.WalkRouteQuery) this.query).getFromAndTo().getTo())).append("&output=json&isindoor=").append(((RouteSearchV2.WalkRouteQuery) this.query).isIndoor() ? 1 : 0).append("&alternative_route=").append(((RouteSearchV2.WalkRouteQuery) this.query).getAlternativeRoute()).append("&show_fields=").append(CoordinateUtils.encodeFields(((RouteSearchV2.WalkRouteQuery) this.query).getShowFields())).toString();
    }
}
