/*
 * Logs the Wi-Fi Direct group a receiver has just created (network name and, from Android 10 on,
 * its frequency, which tells whether the 5 GHz band was taken).
 */
package unnamed;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

public final class GroupInfoCallback implements WifiP2pManager.GroupInfoListener {
    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup group) {
        if (group == null) {
            Diagnostics.logInfo("PDDS", "передача: группы нет");
            return;
        }
        String band = Build.VERSION.SDK_INT >= 29 ? ", " + group.getFrequency() + " МГц" : "";
        Diagnostics.logInfo("PDDS", "передача: группа " + group.getNetworkName() + band
                + (group.isGroupOwner() ? ", владелец" : ""));
    }
}
