/*
 * Hooks the end of the player's attack method. When the target is a class_1309 and the main-hand
 * stack's item is the registered fork, it calls ForkOfDevouringItem.onEntityAttacked. The
 * comparison is by identity, so only that exact registered item triggers devouring.
 */
package brinezo.mixin;

import brinezo.ForkOfDevouring;
import brinezo.item.ForkOfDevouringItem;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to handle attacking with the fork
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /**
     * Injecting at TAIL runs after the attack's own damage step, so the health check sees the
     * target's health after this hit.
     */
    @Inject(method = "attack", at = @At("TAIL"))
    private void forkOfDevouring$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Targets that are not a class_1309 are ignored, since the devour logic needs a health
        // value.
        if (!(target instanceof class_1309 livingTarget)) return;

        // Check if attacking with the fork
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        if (mainHand.method_7909() == ForkOfDevouring.ForkOfDevouring_ITEM) {
            ForkOfDevouringItem.onEntityAttacked(player, livingTarget, mainHand);
        }
    }
}
