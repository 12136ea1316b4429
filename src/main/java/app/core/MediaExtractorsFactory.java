package app.core;

import container.ContainerExtractor;

import support.Extractor;
import support.ExtractorsFactory;

import util.ListenerSet;

/**
 * The constructor arguments are discarded. Each call returns one new ContainerExtractor.
 */
public final class MediaExtractorsFactory implements ListenerSet.Event, ExtractorsFactory {
    public MediaExtractorsFactory(int kind, AnalyticsListener.EventTime eventTime, boolean enabled) {
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public Extractor[] createExtractors() {

        return new Extractor[]{new ContainerExtractor()};

    }
}
