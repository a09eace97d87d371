// Stand-in for the push SDK's class b (not served by any registry): the fields that c reads.
package com.tencent.android.tpush.service.b;

class b {
	Object c_3;
	Object a_3;
	Object b;
}
