package app.di;

public final class FactoryModule {
    /**
     * Built once, at class initialisation, from FactoryModuleDeclarations.
     */
    public static final ck.a_2 module = b2.m_2.s(FactoryModuleDeclarations.INSTANCE);
}
