// Stand-in for RongCloud IMKit's emoticon tab interface (io.rong.imkit).
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
