/*
 * Groups unrelated one-argument functions: hex formatting of bytes, a descriptor for the JSON
 * element kinds, printing a JSON object entry, copying a ControlsState, picking a dispatcher from
 * a context element, HDR type labels, file and address checks, and slide transition and key
 * selection. kind is final, so an instance runs the same branch on every call. Each branch casts
 * its argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package sync;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import m.Q_2;

import n.l0_2;

import app.device.ControlsState;
import app.display.Slide;

// One class for several small lambdas; kind selects which body runs.
public final class OneArgLambdas implements Function1 {
    /**
     * Values 0 to 14 pick a branch below; any other value falls to the default, which formats a
     * byte like kinds 1 and 12.
     */
    public final int kind;

    public OneArgLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Accepts a Long and returns Unit; getClass only forces a null check on the argument.
            case 0:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                // Prints a byte as two lowercase hex digits, with negative bytes shown unsigned:
                // -1 gives ff and 10 gives 0a. MediaDownloader builds its digest string with this
                // kind.
                return String.format("%02x", (Byte) obj);
            case 2:
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            case 3:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Declares five non-optional elements in the order JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject, JsonArray, each wrapping a NoArgLambdas whose kind 0 to
                // 4 follows that order.
                json.DeferredDescriptor primitiveDescriptor = new json.DeferredDescriptor(new json.NoArgLambdas(0));
                descriptorBuilder.element("JsonPrimitive", primitiveDescriptor, EmptyList.INSTANCE, false);
                json.DeferredDescriptor nullDescriptor = new json.DeferredDescriptor(new json.NoArgLambdas(1));
                descriptorBuilder.element("JsonNull", nullDescriptor, EmptyList.INSTANCE, false);
                json.DeferredDescriptor literalDescriptor = new json.DeferredDescriptor(new json.NoArgLambdas(2));
                descriptorBuilder.element("JsonLiteral", literalDescriptor, EmptyList.INSTANCE, false);
                json.DeferredDescriptor objectDescriptor = new json.DeferredDescriptor(new json.NoArgLambdas(3));
                descriptorBuilder.element("JsonObject", objectDescriptor, EmptyList.INSTANCE, false);
                json.DeferredDescriptor arrayDescriptor = new json.DeferredDescriptor(new json.NoArgLambdas(4));
                descriptorBuilder.element("JsonArray", arrayDescriptor, EmptyList.INSTANCE, false);
                return Unit.INSTANCE;
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through printQuoted before the colon, so the result reads key:value
                // with the value in its own string form.
                StringOpsKt.printQuoted(sb, key);
                StringBuilder append = sb.append(':');
                // For example, key id with a number value 7 gives "id":7.
                append.append(jsonElement);
                String text = append.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            case 5:
                ControlsState controlsState = (ControlsState) obj;
                Intrinsics.checkNotNullParameter(controlsState, "it");
                return ControlsState.copy(controlsState, false, null, null, false, null, 30);
            case 6:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element only when it is a CoroutineDispatcher, and null otherwise.
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            case 7:
                int intValue = ((Integer) obj).intValue();
                // Maps 1 to 4 to fixed HDR format names and any other value to "type " plus the
                // number; for example, 0 gives "type 0".
                return intValue != 1 ? intValue != 2 ? intValue != 3 ? intValue != 4 ? "type " + intValue : "HDR10+" : "HLG" : "HDR10" : "Dolby Vision";
            case 8:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // True only for an existing regular file; directories and missing paths give
                // false.
                return Boolean.valueOf(file.isFile());
            case 9:
                Inet4Address inet4Address = (Inet4Address) obj;
                Intrinsics.checkNotNullParameter(inet4Address, "it");
                String hostAddress = inet4Address.getHostAddress();
                // A null host address becomes an empty string, so the result is always text.
                return hostAddress == null ? "" : hostAddress;
            case 10:
                InetAddress inetAddress = (InetAddress) obj;
                String address = inetAddress.getHostAddress();
                return address == null ? "" : address;
            case 11:
                File candidate = (File) obj;
                Intrinsics.checkNotNullParameter(candidate, "it");
                return Boolean.valueOf(candidate.isFile());
            case 12:
                return String.format("%02x", (Byte) obj);
            case 13:
                m.p_2 scope = (m.p_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$AnimatedContent");
                // The Slide from c() decides the fade flag. If c() is not a Slide, the Slide from
                // b() decides, and if neither is a Slide, fade stays true.
                Object primary = scope.c();
                Slide slide = primary instanceof Slide ? (Slide) primary : null;
                boolean fade = true;
                if (slide != null) {
                    fade = slide.fade;
                } else {
                    Object fallback = scope.b();
                    Slide fallbackSlide = fallback instanceof Slide ? (Slide) fallback : null;
                    if (fallbackSlide != null) {
                        fade = fallbackSlide.fade;
                    }
                }
                m.x_2 transform;
                // With fade, enter and exit are both built from n.e_2.j(600, 0, null, 6); without
                // it, the static I_2.b and J_2.b are paired.
                if (fade) {
                    m.I_2 enter = m.E_2.a(n.e_2.j(600, 0, null, 6));
                    l0_2 tween = n.e_2.j(600, 0, null, 6);
                    m.J_2 exit = new m.J_2(new Q_2(new m.K_2(0.0f, tween), null, false, null, 62));
                    transform = new m.x_2(enter, exit);
                } else {
                    m.I_2 enter = m.I_2.b;
                    m.J_2 exit = m.J_2.b;
                    transform = new m.x_2(enter, exit);
                }
                return transform;
            case 14:
                Intrinsics.checkNotNullParameter(obj, "it");
                Slide keyedSlide = obj instanceof Slide ? (Slide) obj : null;
                if (keyedSlide == null) {
                    // Non-Slide values, and slides whose key is null, are returned unchanged, so a
                    // non-null argument never yields null.
                    return obj;
                }
                String slideKey = keyedSlide.key;
                return slideKey == null ? obj : slideKey;
            default:
                return String.format("%02x", (Byte) obj);
        }
    }
}
