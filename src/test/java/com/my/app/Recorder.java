package com.my.app;

import com.my.sdk.adapter.unity.inter.IAdListener;
import com.my.sdk.adapter.unity.inter.INativeBridgeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the Unity side's listeners: records each callback as "Name:payload", and prints it when
 * asked to, as the game's script would receive it.
 */
public class Recorder implements IAdListener, INativeBridgeListener {
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final boolean print;

    public Recorder(boolean print) {
        this.print = print;
    }

    private void add(String name, String payload) {
        if (print) {
            System.out.println("  " + name + " " + payload);
        }
        calls.add(name + ":" + payload);
    }

    /** The payload of the first such callback, or null. */
    public String find(String name) {
        for (String call : calls) {
            if (call.startsWith(name + ":")) {
                return call.substring(name.length() + 1);
            }
        }
        return null;
    }

    @Override
    public void OnLoadSuccess(String s) {
        add("OnLoadSuccess", s);
    }

    @Override
    public void OnLoadFailure(String s) {
        add("OnLoadFailure", s);
    }

    @Override
    public void OnShow(String s) {
        add("OnShow", s);
    }

    @Override
    public void OnClose(String s) {
        add("OnClose", s);
    }

    @Override
    public void OnSuccess(String s) {
        add("OnSuccess", s);
    }

    @Override
    public void OnFailure(String s) {
        add("OnFailure", s);
    }
}
