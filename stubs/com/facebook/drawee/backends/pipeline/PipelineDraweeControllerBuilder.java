// Stand-in for Fresco's PipelineDraweeControllerBuilder (Fresco's pipeline needs native libraries): holds nothing.
package com.facebook.drawee.backends.pipeline;

public class PipelineDraweeControllerBuilder {
}
