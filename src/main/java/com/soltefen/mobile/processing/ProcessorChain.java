package com.soltefen.mobile.processing;

/**
 * A processing chain containing one or more Processors.
 */
public interface ProcessorChain {

    /**
     * Returns the first {@link Processor processor} or sub-chain to invoke at the start of a procesing chain.
     *
     * @return the first {@link Processor processor} or sub-chain to invoke at the start of a procesing chain.
     */
    Processor getHeadProcessors();

    /**
     * Returns the main primary chain to invoke.
     *
     * @return the main processor to invoke.
     */
    Processor getPrimaryChain();

    /**
     * In case event needs to go through a secondary processing chain.
     *
     * @return the head of the second processing chain.
     */
    Processor getSecondaryChain();

    /**
     * Returns the last processor of the chain.
     *
     * @return the last processor.
     */
    Processor getChainTail();
}
