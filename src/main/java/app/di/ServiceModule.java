package app.di;

public final class ServiceModule {
    /**
     * Built once, at class initialisation, from ServiceModuleDeclarations.
     */
    public static final ck.a_2 module = b2.m_2.s(ServiceModuleDeclarations.INSTANCE);
}
