// Stand-in for RongCloud IMKit's refresh-widget RefreshHeader: a component shown above the content on pull-down.
package io.rong.imkit.widget.refresh.api;

public interface RefreshHeader extends RefreshComponent {
}
