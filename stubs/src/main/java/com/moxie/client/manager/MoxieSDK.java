// Stand-in for the Moxie data-import SDK (not served): keeps the tasks of this session until clear().
package com.moxie.client.manager;

import java.util.ArrayList;
import java.util.List;

public class MoxieSDK {

    private static final MoxieSDK INSTANCE = new MoxieSDK();
    private final List<String> tasks = new ArrayList<>();

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(String taskId) {
        tasks.add(taskId);
    }

    public synchronized void clear() {
        tasks.clear();
    }
}
