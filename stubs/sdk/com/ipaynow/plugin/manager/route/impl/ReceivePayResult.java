// Stand-in for the Ipaynow plugin's result callback (com.ipaynow.plugin.manager.route.impl.ReceivePayResult; not on Maven Central).
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {

    void onIpaynowTransResult(ResponseParams responseParams);
}
