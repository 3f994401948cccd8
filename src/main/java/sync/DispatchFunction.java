package sync;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Map;

import m.Q_2;

import n.l0_2;

import app.device.ControlsState;
import app.display.Slide;

// One class for several small lambdas; kind selects which body runs.
public final class DispatchFunction implements e3.c_2 {
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        // kind picks the body; 0 to 14 are listed cases, and any other value falls through to the
        // same two-digit lowercase hex formatting as kinds 1 and 12.
        switch (this.kind) {
            case 0:
                ((Long) obj).getClass();
                return Q2.z_2.a;
            case 1:
                // Formats one byte as two lowercase hex digits; negative bytes still give two
                // digits, so -1 becomes "ff".
                return String.format("%02x", (Byte) obj);
            case 2:
                f3.h_2.e((C3.a_2) obj, "<this>");
                return Q2.z_2.a;
            case 3:
                C3.a_2 descriptorBuilder = (C3.a_2) obj;
                f3.h_2.e(descriptorBuilder, "$this$buildSerialDescriptor");
                // Each element descriptor wraps an index 0 to 4, and the names are registered in
                // that same order, so the index and the name must stay paired.
                F3.q_2 primitiveDescriptor = new F3.q_2(new F3.o_2(0));
                C3.a_2.a(descriptorBuilder, "JsonPrimitive", primitiveDescriptor);
                F3.q_2 nullDescriptor = new F3.q_2(new F3.o_2(1));
                C3.a_2.a(descriptorBuilder, "JsonNull", nullDescriptor);
                F3.q_2 literalDescriptor = new F3.q_2(new F3.o_2(2));
                C3.a_2.a(descriptorBuilder, "JsonLiteral", literalDescriptor);
                F3.q_2 objectDescriptor = new F3.q_2(new F3.o_2(3));
                C3.a_2.a(descriptorBuilder, "JsonObject", objectDescriptor);
                F3.q_2 arrayDescriptor = new F3.q_2(new F3.o_2(4));
                C3.a_2.a(descriptorBuilder, "JsonArray", arrayDescriptor);
                return Q2.z_2.a;
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                f3.h_2.e(entry, "<destruct>");
                String key = (String) entry.getKey();
                F3.m_2 jsonElement = (F3.m_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key goes through G3.H_2.a before the colon, so the result reads key:value
                // with the value in its own string form.
                G3.H_2.a(sb, key);
                StringBuilder append = sb.append(':');
                append.append(jsonElement);
                String text = append.toString();
                f3.h_2.d(text, "toString(...)");
                return text;
            case 5:
                ControlsState controlsState = (ControlsState) obj;
                f3.h_2.e(controlsState, "it");
                // Copies the state with the given overrides; the final 30 selects which of the
                // arguments replace fields and which keep the old values.
                return ControlsState.copy(controlsState, false, null, null, false, null, 30);
            case 6:
                U2.g element = (U2.g) obj;
                if (element instanceof q3.t_2) {
                    return (q3.t_2) element;
                }
                return null;
            case 7:
                int intValue = ((Integer) obj).intValue();
                // Maps codes 1 to 4 to HDR format names; any other code, including 0 or a negative
                // one, falls back to a "type N" label.
                return intValue != 1 ? intValue != 2 ? intValue != 3 ? intValue != 4 ? B.n_2.g("type ", intValue) : "HDR10+" : "HLG" : "HDR10" : "Dolby Vision";
            case 8:
                File file = (File) obj;
                f3.h_2.e(file, "it");
                return Boolean.valueOf(file.isFile());
            case 9:
                Inet4Address inet4Address = (Inet4Address) obj;
                f3.h_2.e(inet4Address, "it");
                String hostAddress = inet4Address.getHostAddress();
                // An empty string stands in for a null host address, so callers never get null
                // back.
                return hostAddress == null ? "" : hostAddress;
            case 10:
                InetAddress inetAddress = (InetAddress) obj;
                String hostAddress2 = inetAddress.getHostAddress();
                return hostAddress2 == null ? "" : hostAddress2;
            case 11:
                File file2 = (File) obj;
                f3.h_2.e(file2, "it");
                return Boolean.valueOf(file2.isFile());
            case 12:
                return String.format("%02x", (Byte) obj);
            case 13:
                m.p_2 scope = (m.p_2) obj;
                f3.h_2.e(scope, "$this$AnimatedContent");
                Object primary = scope.c();
                // The target slide decides the transition; the other state from scope.b() is used
                // only when the target is not a Slide, and fade stays on when neither is.
                Slide slide = primary instanceof Slide ? (Slide) primary : null;
                boolean fade = true;
                if (slide != null) {
                    fade = slide.fade;
                } else {
                    Object fallback = scope.b();
                    Slide slide2 = fallback instanceof Slide ? (Slide) fallback : null;
                    if (slide2 != null) {
                        fade = slide2.fade;
                    }
                }
                m.x_2 transform;
                if (fade) {
                    // Fading uses a 600 ms tween for both enter and exit; with fade off, the fixed
                    // m.I_2.b and m.J_2.b transitions are used instead.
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
                f3.h_2.e(obj, "it");
                Slide slide3 = obj instanceof Slide ? (Slide) obj : null;
                if (slide3 == null) {
                    return obj;
                }
                String slideKey = slide3.key;
                // Falls back to the object itself when it is not a Slide or its key is null, so
                // there is always a non-null content key.
                return slideKey == null ? obj : slideKey;
            default:
                return String.format("%02x", (Byte) obj);
        }
    }
}
