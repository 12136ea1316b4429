package app.di;

public final class DiModules {
    /**
     * Built once when DiModules is first loaded, from the single AppModuleConfig instance.
     */
    public static final ck.a_2 appModule = b2.m_2.s(AppModuleConfig.instance);
}
