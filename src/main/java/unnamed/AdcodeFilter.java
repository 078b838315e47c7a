/*
 * Builds a filter string of the form mAdcode='value' from the given adcode.
 */
package unnamed;

@DbTable(name = "update_item_download_info")
public final class AdcodeFilter {
  public String name;

  public AdcodeFilter() {}

  public static String buildAdcodeFilter(String adcode) {
    return "mAdcode='" + adcode + "'";
  }

  public AdcodeFilter(int i) {}
}
