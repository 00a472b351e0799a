/*
 * Client-only entrypoint that does nothing but log one line when the client initializer runs.
 */
package brinezo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client entrypoint */
@Environment(EnvType.CLIENT)
public class ForkOfDevouringClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ForkOfDevouring.LOGGER.info("Fork Of Devouring Mod Client Initializer loaded.");
    }
}
