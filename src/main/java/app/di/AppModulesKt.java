package app.di;

public final class AppModulesKt {
    /**
     * Built once, when this class is initialised, from the single AppModuleConfigurator instance.
     */
    public static final ck.a_2 appModule = b2.m_2.s(AppModuleConfigurator.INSTANCE);
}
