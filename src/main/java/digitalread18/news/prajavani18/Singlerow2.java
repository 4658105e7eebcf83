/*
 * Plain holder that pairs a row's title with its image string.
 */
package digitalread18.news.prajavani18;

class Singlerow2 {

    String title;
    String img;

    Singlerow2(String title, String img) {
        this.title = title;
        this.img = img;

    }

}
