package com.vungle.publisher;

/** Stands in for Vungle's EventListener (ad playback events); no Vungle ad ever plays here. */
public interface EventListener {
}
