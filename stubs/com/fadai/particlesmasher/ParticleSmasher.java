// Stand-in for ParticleSmasher 1.0.1 (com.ifadai:particlesmasher, not served here): instead of
// particles, the smashed view simply fades out (see h.e.a.a, the effect object, named as the
// app's code calls it).
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import h.e.a.a;

public class ParticleSmasher {

    private final List<a> effects = new ArrayList<>();

    /** The real library draws its particles over the activity; the fade needs nothing from it. */
    public ParticleSmasher(Activity activity) {
    }

    /** A new effect on the view; it starts with d(). */
    public a d(View view) {
        a effect = new a(this, view);
        effects.add(effect);
        return effect;
    }

    /** Shows the view again: its effects are cancelled, it is opaque and visible. */
    public void c(View view) {
        for (a effect : new ArrayList<>(effects)) {
            if (effect.getView() == view) {
                a(effect);
            }
        }
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }

    /** Cancels one effect; its listener is not called. */
    public void a(a effect) {
        if (effect != null) {
            effect.cancel();
            effects.remove(effect);
        }
    }

    /** Cancels every effect still running. */
    public void a() {
        for (a effect : new ArrayList<>(effects)) {
            a(effect);
        }
    }

    /** Called by an effect that has run to its end. */
    public void remove(a effect) {
        effects.remove(effect);
    }
}
