package app.data;

/**
 * A false availability result passes options and downloadConditions to modelManager.a, while true
 * does nothing. languageCode is not read.
 */
public final class ModelAvailabilityListener implements g.e.b.d.o.g_2 {

  public final g.e.f.a.c.d_2 modelManager;

  public final g.e.f.b.b.b options;

  public final g.e.f.a.c.b downloadConditions;

  public final String languageCode;

  public ModelAvailabilityListener(g.e.f.a.c.d_2 modelManager1, g.e.f.b.b.b options1, g.e.f.a.c.b downloadConditions1, String languageCode1) {
    this.modelManager = modelManager1;
    this.options = options1;
    this.downloadConditions = downloadConditions1;
    this.languageCode = languageCode1;
  }

  @Override
  public final void a(Object obj) {
    g.e.f.a.c.d_2 modelManager = this.modelManager;
    g.e.f.b.b.b options = this.options;
    g.e.f.a.c.b downloadConditions = this.downloadConditions;
    // The result must be a non-null Boolean, or the cast and unboxing throw.
    if (!((Boolean) obj).booleanValue()) {
      modelManager.a(options, downloadConditions);
    }
  }
}
