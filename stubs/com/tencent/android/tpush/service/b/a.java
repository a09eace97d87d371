// Stand-in for the push SDK's class a (not served by any registry): the accessor that c calls.
package com.tencent.android.tpush.service.b;

class a {
	static void access$2100(Object c, Object a, Object b) {
	}
}
