package app.codec.annotation;

import app.util.CommonUtils;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationEncoder implements g.e.d.o.e_2 {
    public static final AnnotationEncoder INSTANCE;

    static {
        // All three tagged annotations share this one policy; only the tag number differs.
        AnnotationPolicy annotationPolicy = AnnotationPolicy.DEFAULT;
        // The single shared instance is assigned before the maps are built and keeps no reference
        // to them.
        INSTANCE = new AnnotationEncoder();
        // Builds the annotation maps for field tags 1 to 3; the copies are not kept.
        Annotation annotation = new TaggedAnnotation(1, annotationPolicy);
        HashMap hashMap = new HashMap();
        // Keyed by annotation type, so each map holds exactly one entry; a second annotation of
        // the same type would replace it.
        hashMap.put(annotation.annotationType(), annotation);
        if (hashMap == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(hashMap);
        }
        Annotation annotation2 = new TaggedAnnotation(2, annotationPolicy);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(hashMap2);
        }
        Annotation annotation3 = new TaggedAnnotation(3, annotationPolicy);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            CommonUtils.makeUnmodifiableCopy(hashMap3);
        }
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Arguments of another type fail here with ClassCastException; null passes both casts.
        EncodedMessage message = (EncodedMessage) obj;
        g.e.d.o.f_2 context = (g.e.d.o.f_2) obj2;
        throw null;
    }
}
