/*
 * Stand-in for Play Billing's product details query: the products asked for, each an id and a
 * type ("subs" or "inapp").
 */
package billingapi;

import java.util.ArrayList;
import java.util.List;

public final class ProductQuery {
    public final List<Product> products;

    public ProductQuery(Builder builder) {
        products = new ArrayList<>(builder.products);
    }

    public static final class Builder {
        List<Product> products = new ArrayList<>();

        public Builder setProducts(List<Product> products) {
            this.products = products;
            return this;
        }
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            productId = builder.productId;
            productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}
