package com.beldemex.gangqin.widget.lzy;

/**
 * A timer preset of the metronome pages. While the view model holds one, both pages show their
 * timer icon as on; nothing in the app sets one yet.
 */
public class GaugeView {
}
