package app.ui;

/**
 * Does nothing when run. The shared instance fills a callback slot that must be given.
 */
public final class UnitAction extends i.t.b.l_2 implements i.t.a.a {

    public static final UnitAction instance = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public Object b() {
        return i.m_2.a;
    }
}
