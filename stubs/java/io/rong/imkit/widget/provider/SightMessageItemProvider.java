// Stand-in for RongCloud IMKit's short-video message view provider (io.rong.imkit).
package io.rong.imkit.widget.provider;

public class SightMessageItemProvider {
}
