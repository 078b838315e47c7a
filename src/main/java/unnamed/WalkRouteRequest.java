/*
 * Builds the walking-route request and turns its JSON reply into a WalkRouteResultV2. getURL and
 * buildParams supply the endpoint and the query string from the RouteSearchV2.WalkRouteQuery held
 * by the base class. parseResponse walks route, then paths, then steps, filling start and target
 * points, each path's distance and duration, and each step's text, distance, duration, navigation
 * actions and polyline. Missing optional objects leave their fields unset rather than failing.
 * Malformed JSON is rethrown as an AMapException.
 */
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

public final class WalkRouteRequest extends BaseRouteRequest {
    public WalkRouteRequest(Context context, RouteSearchV2.WalkRouteQuery query) {
        super(context, query);
    }

    @Override
    public final Object parseResponse(String response) throws AMapException {
        // Returns null when the reply has no "route" key.
        try {
            WalkRouteResultV2 result = null;
            JSONObject root = new JSONObject(response);
            if (root.has("route")) {
                result = new WalkRouteResultV2();
                JSONObject routeJson = root.optJSONObject("route");
                result.setStartPos(MoneyFormatter.parsePoint("origin", routeJson));
                result.setTargetPos(MoneyFormatter.parsePoint("destination", routeJson));
                // Without a "paths" key, setPaths is never called. A "paths" value that is not an
                // array yields an empty list.
                if (routeJson.has("paths")) {
                    ArrayList<WalkPath> paths = new ArrayList<>();
                    JSONArray pathArray = routeJson.optJSONArray("paths");
                    if (pathArray == null) {
                        result.setPaths(paths);
                    } else {
                        for (int i = 0; i < pathArray.length(); i++) {
                            WalkPath walkPath = new WalkPath();
                            JSONObject pathJson = pathArray.optJSONObject(i);
                            // Null entries in the array are skipped, so the returned list can be
                            // shorter than the JSON array.
                            if (pathJson != null) {
                                walkPath.setDistance(MoneyFormatter.parseFloat(MoneyFormatter.parseString("distance", pathJson)));
                                JSONObject pathCost = pathJson.optJSONObject("cost");
                                if (pathCost != null) {
                                    // Path duration is parsed as a long, while step duration below
                                    // is parsed as a float.
                                    walkPath.setDuration(MoneyFormatter.parseLong(MoneyFormatter.parseString("duration", pathCost)));
                                }
                                if (pathJson.has("steps")) {
                                    JSONArray stepArray = pathJson.optJSONArray("steps");
                                    ArrayList<WalkStep> steps = new ArrayList<>();
                                    if (stepArray == null) {
                                        continue;
                                    }
                                    // Non-object step entries are skipped. Each kept step gets its
                                    // instruction, orientation, road name and distance, plus
                                    // duration and action fields only when the nested objects
                                    // exist.
                                    for (int j = 0; j < stepArray.length(); j++) {
                                        WalkStep walkStep = new WalkStep();
                                        JSONObject stepJson = stepArray.optJSONObject(j);
                                        if (stepJson != null) {
                                            walkStep.setInstruction(MoneyFormatter.parseString("instruction", stepJson));
                                            walkStep.setOrientation(MoneyFormatter.parseString("orientation", stepJson));
                                            walkStep.setRoad(MoneyFormatter.parseString("road_name", stepJson));
                                            walkStep.setDistance(MoneyFormatter.parseFloat(MoneyFormatter.parseString("step_distance", stepJson)));
                                            JSONObject stepDetail = stepJson.optJSONObject("cost");
                                            if (stepDetail != null) {
                                                walkStep.setDuration(MoneyFormatter.parseFloat(MoneyFormatter.parseString("duration", stepDetail)));
                                            }
                                            stepDetail = stepJson.optJSONObject("navi");
                                            if (stepDetail != null) {
                                                walkStep.setAction(MoneyFormatter.parseString("action", stepDetail));
                                                walkStep.setAssistantAction(MoneyFormatter.parseString("assistant_action", stepDetail));
                                                // The road type is read from the "walk_type" key
                                                // inside "navi".
                                                walkStep.setRoadType(MoneyFormatter.parseInt(MoneyFormatter.parseString("walk_type", stepDetail)));
                                            }
                                            walkStep.setPolyline(MoneyFormatter.parsePolyline("polyline", stepJson));
                                            steps.add(walkStep);
                                        }
                                    }
                                    walkPath.setSteps(steps);
                                    // setSteps runs first, then the same steps list is also passed
                                    // to MoneyFormatter.attachSteps for this path.
                                    MoneyFormatter.attachSteps(walkPath, steps);
                                }
                                paths.add(walkPath);
                            }
                        }
                        result.setPaths(paths);
                    }
                }
            }
            return result;
        } catch (JSONException e) {
            // Only JSONException is converted here. The tag strings name the helper and method for
            // the error.
            throw AppUtils2.toAMapException(e, "JSONHelper", "parseWalkRoute", "协议解析错误 - ProtocolException");
        }
    }

    @Override
    public final String getURL() {
        // The endpoint path is appended directly to the configured base URL, and it already ends
        // in "?" for the parameters.
        return ServerConfig.getBaseUrl().concat("/direction/walking?");
    }

    @Override
    public final String buildParams() {
        // Query parameters are added in this order: key, origin, destination, fixed output=json,
        // isindoor, alternative_route, show_fields. The indoor flag becomes 1 or 0, so an indoor
        // query adds "&isindoor=1". show_fields is built from the query's show-fields value
        // through CoordinateUtils.encodeFields.
        return new StringBuilder().append("key=").append(ApiKeyProvider.getKey(this.context)).append("&origin=").append(CoordinateUtils.formatPoint(((RouteSearchV2.WalkRouteQuery) this.query).getFromAndTo().getFrom())).append("&destination=").append(CoordinateUtils.formatPoint(((RouteSearchV2.WalkRouteQuery) this.query).getFromAndTo().getTo())).append("&output=json&isindoor=").append(((RouteSearchV2.WalkRouteQuery) this.query).isIndoor() ? 1 : 0).append("&alternative_route=").append(((RouteSearchV2.WalkRouteQuery) this.query).getAlternativeRoute()).append("&show_fields=").append(CoordinateUtils.encodeFields(((RouteSearchV2.WalkRouteQuery) this.query).getShowFields())).toString();
    }
}
