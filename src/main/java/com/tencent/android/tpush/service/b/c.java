/*
 * Runnable whose run hands three fields of its b to a static call on a.
 */
package com.tencent.android.tpush.service.b;

class c implements Runnable
{

    final b outer;

    c(b outer)
    {
        this.outer = outer;
    }

    @Override
    public void run()
    {
        a.access$2100(outer.c_3, outer.a_3, outer.b);
    }
}
