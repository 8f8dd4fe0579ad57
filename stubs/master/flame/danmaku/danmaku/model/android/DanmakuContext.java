// Stand-in for the danmaku library's DanmakuContext: the display settings.
package config;

public class DanmakuConfig {
}
