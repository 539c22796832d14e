// Stand-in for Fresco (its image pipeline needs native libraries): hands out controller builders that load nothing.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
