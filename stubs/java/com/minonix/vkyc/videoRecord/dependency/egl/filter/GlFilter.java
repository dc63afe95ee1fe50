// Stand-in for the GPU camera recorder library's OpenGL filter base class (a GL shader engine):
// a plain pass-through filter.
package com.minonix.vkyc.videoRecord.dependency.egl.filter;

public class GlFilter {
}
