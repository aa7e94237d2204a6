// Stand-in for RongCloud IMKit's refresh-widget RefreshFooter: a component shown below the content on pull-up.
package io.rong.imkit.widget.refresh.api;

public interface RefreshFooter extends RefreshComponent {
}
