/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 passes the application context and a slot
 * config to the owner's a(), then calls h0_2.b with the application context and this class's name.
 * Any other kind runs a responder's a() on a D0.n_2 while the current thread temporarily carries
 * the given name.
 */
package app.task;

import android.content.Context;

import B.A_2;
import B.h0_2;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import e.j0_2;

public final class NamedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final Object config;

    public NamedTask(A_2 owner, Context arg, MediationAdSlotValueSet config) {
        this.kind = 0;
        this.owner = owner;
        this.arg = arg;
        this.config = config;
    }

    /**
     * This constructor stores the name in arg, the responder in config and the D0.n_2 in owner.
     * The casts in run()'s default branch rely on this layout.
     */
    public NamedTask(String name, j0_2 responder, D0.n_2 arg) {
        this.kind = 1;
        this.arg = name;
        this.config = responder;
        this.owner = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediationAdSlotValueSet mediationAdSlotValueSet = (MediationAdSlotValueSet) this.config;
                Context applicationContext = ((Context) this.arg).getApplicationContext();
                ((A_2) this.owner).a(applicationContext, mediationAdSlotValueSet);
                String name = NamedTask.class.getName();
                Context context = (Context) this.arg;
                h0_2.b(context.getApplicationContext(), name);
                return;
            default:
                // The finally block restores the thread's previous name even when the responder
                // throws.
                Thread currentThread = Thread.currentThread();
                String previousName = currentThread.getName();
                currentThread.setName((String) this.arg);
                try {
                    ((j0_2) this.config).a((D0.n_2) this.owner);
                    return;
                } finally {
                    currentThread.setName(previousName);
                }
        }
    }
}
