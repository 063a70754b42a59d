// Stand-in for the Baidu game SDK (sign-in and billing service, not available here): its answer callback.
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
