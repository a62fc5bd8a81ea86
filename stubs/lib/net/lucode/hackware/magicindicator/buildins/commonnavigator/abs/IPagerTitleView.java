/* Stand-in for MagicIndicator (not served by the registry): only the members this project calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Marks a view as a tab title.
 */
public interface IPagerTitleView {
}
