// Stand-in for Lottie's LottieFrameInfo.
package com.airbnb.lottie.value;

/**
 * Where an animation stands between two keyframes.
 */
public class LottieFrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearKeyframeProgress;
    public float interpolatedKeyframeProgress;
    public float overallProgress;
}
