/*
 * Subclass of StorageService that changes only the printed name, so every lifecycle line and the
 * status say index.
 */
package com.jalvinex.sf.example;

/**
 * The example's index service, which depends on the storage service.
 */
public class IndexService extends StorageService {

    @Override
    protected String getName() {
        return "index";
    }
}
